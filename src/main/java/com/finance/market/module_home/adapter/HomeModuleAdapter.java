/*
 * Renders the home page as a vertical list of module groups followed by one fixed footer row. A
 * group's groupId is used directly as its view type, and onCreateViewHolder maps that id to a
 * banner, single-image or nested-list holder. onBindViewHolder applies the group's top margin and
 * then hands the group to the holder through ViewHolderInterface. The inner holders share the
 * adapter's context and inflater. Data only changes through setData, which replaces the whole list
 * and refreshes every row.
 */
package com.finance.market.module_home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bank.baseframe.helper.adapter.CommonItemDecoration;
import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ImageUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_home.R;
import com.finance.market.module_home.databinding.HomeModuleBannerItemBinding;
import com.finance.market.module_home.databinding.HomeModuleImageItemBinding;
import com.finance.market.module_home.databinding.HomeModuleRecyclerviewItemBinding;
import com.finance.market.module_home.databinding.HomePageFooterViewBinding;
import com.finance.market.module_home.model.HomePageModuleGroup;
import com.finance.market.module_home.model.HomeSubModuleImageType;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块列表
 */
public class HomeModuleAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Context used to inflate rows, route scheme links and build nested adapters and indicators.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Backing list owned by the adapter; every position below its size maps to one element and the
     * position after it is the footer.
     */
    private List<HomePageModuleGroup> homePageModuleGroups = new ArrayList<>();

    public HomeModuleAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Always empties the list, even when the new data is null or empty, and always refreshes the
     * views.
     */
    @SuppressLint("CheckResult")
    public void setData(List<HomePageModuleGroup> datas) {
        homePageModuleGroups.clear();
        // Copies the caller's elements into the adapter's own list, so later changes to the
        // caller's list are not shown until setData is called again.
        if (ArraysUtils.isNotEmpty(datas)) {
            homePageModuleGroups.addAll(datas);
        }
        notifyDataSetChanged();
    }

    // 最后一个item
    private final int VIEW_TYPE_FOOTER = 17;

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the extra last position. With two groups, positions 0 and 1
        // return those groups' ids and position 2 returns the footer type.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return homePageModuleGroups.get(position).groupId;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Ids 1 and 7 get the banner holder and id 3 gets the image holder. The listed list ids
        // and any unknown id get the nested RecyclerView holder.
        switch (viewType) {
            case 1:
            case 7:
                viewHolder = new BannerSubModuleHolder(parent);
                break;
            case 3:
                viewHolder = new ImageSubModuleHolder(parent);
                break;
            case 2:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                viewHolder = new RecyclerViewSubModuleHolder(parent);
                break;
            case VIEW_TYPE_FOOTER:
                viewHolder = new FooterViewHolder(parent);
                break;
            default:
                viewHolder = new RecyclerViewSubModuleHolder(parent);
                break;
        }
        // The cast holds because every holder class built above extends the shared ViewHolder
        // base.
        return (ViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The footer position has no group behind it, so it is skipped here and keeps the state
        // set in its constructor.
        if (position < getItemCount() - 1) {
            HomePageModuleGroup homePageModuleGroup = homePageModuleGroups.get(position);
            // The top margin is reset on every bind because recycled holders can move to a group
            // with a different groupTopMargin. Left, right and bottom margins keep their layout
            // values; for example a groupTopMargin of 10 becomes dip2px(10) pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getConvertView().getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    ScreenUtils.dip2px(homePageModuleGroup.groupTopMargin),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            // FooterViewHolder does not implement the interface, so only the group holders receive
            // data.
            if (holder instanceof ViewHolderInterface) {
                ((ViewHolderInterface) holder).setData(homePageModuleGroup, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the group count, so even an empty list shows the footer alone.
        return homePageModuleGroups.size()+1;
    }

    /**
     * Lets onBindViewHolder push a group into any holder without knowing its concrete class.
     */
    interface ViewHolderInterface {
        void setData(HomePageModuleGroup homePageModuleGroup, int position);
    }

    /**
     * Shows a group's sub modules as an auto-looping banner with a rectangle indicator.
     */
    class BannerSubModuleHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleBannerItemBinding bannerItemBinding;

        public BannerSubModuleHolder(ViewGroup parent) {
            super(mContext, inflater.inflate(R.layout.home_module_banner_item, parent, false));
            // If binding yields null, setData returns early and the row stays blank.
            bannerItemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomePageModuleGroup homePageModuleGroup, int position) {
            if (bannerItemBinding == null) {
                return;
            }
            // The title row needs both a non-empty name and sub module data; the description row
            // depends only on groupDesc.
            bannerItemBinding.include.layoutModuleName.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupName) &&
                    homePageModuleGroup.subModuleBean != null ? View.VISIBLE : View.GONE);
            bannerItemBinding.include.moduleName.setText(homePageModuleGroup.groupName);
            bannerItemBinding.include.layoutGroupDes.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupDesc) ? View.VISIBLE : View.GONE);
            bannerItemBinding.include.tvGroupDes.setText(homePageModuleGroup.groupDesc);
            bannerItemBinding.homeModuleBanner.setNestedScrollingEnabled(false);
            // The listener is replaced on each bind so it captures the current group. Tapping it
            // does nothing when groupUrl is empty.
            bannerItemBinding.include.layoutGroupDes.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(homePageModuleGroup.groupUrl)) {
                    SchemeRouter.start(mContext, homePageModuleGroup.groupUrl);
                }
            });
            // For banner groups subModuleBean is treated as a List; any other type would throw
            // ClassCastException on this cast.
            List bannerList = new ArrayList<>();
            if (homePageModuleGroup.subModuleBean != null) {
                bannerList.addAll((List) homePageModuleGroup.subModuleBean);
                // Swiping is turned off when there is exactly one banner. When subModuleBean is
                // null this setting is left as it was from the previous bind.
                bannerItemBinding.homeModuleBanner.setUserInputEnabled(bannerList.size() != 1);
            }
            ViewGroup.LayoutParams bannerParams = bannerItemBinding.homeModuleBanner.getLayoutParams();
            bannerItemBinding.getRoot().setBackgroundResource(R.color.bg_common);
            // Width is the screen width minus 30dp, and height keeps an 82.8 : 345 ratio. On a
            // 1080px screen at 3x density, 1080 - 90 = 990 wide and 990 * 82.8 / 345 = 237.6,
            // truncated to 237 high.
            bannerParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
            bannerParams.height = (int) (bannerParams.width * 82.8 / 345.00);
            Banner banner = bannerItemBinding.homeModuleBanner;
            // A fresh adapter is set on each bind, so the banner always shows the current group's
            // list.
            banner.setAdapter(new HomeBannerGlideAdapter<>(bannerList, 5));
            // Auto-advance interval in milliseconds.
            banner.setLoopTime(5000);
            banner.setPageTransformer(new ZoomOutPageTransformer());
            banner.setIndicator(new RectangleIndicator(mContext));
            banner.setIndicatorWidth(ScreenUtils.dip2px(8), ScreenUtils.dip2px(8));
            banner.setIndicatorHeight(ScreenUtils.dip2px(2));
            banner.setIndicatorNormalColor(Color.WHITE);
            banner.setIndicatorSelectedColorRes(R.color.color_85858E);
            // Called last so looping begins with the adapter, transformer and indicator already
            // set up.
            banner.start();

        }
    }

    /**
     * Hosts group types that show a nested RecyclerView. Each group id has its own adapter field,
     * created on first bind. Holders are only reused within one view type, and the view type is
     * the groupId. So one instance only ever sees one id, and the layout manager, decorations and
     * adapter set up on the first bind stay valid for later binds.
     */
    class RecyclerViewSubModuleHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleRecyclerviewItemBinding recyclerviewItemBinding;
        private HomeSubModuleRecyclerAdapter privateAdapter;
        private HomeSubModuleRecyclerAdapter endorsementAdapter;
        private HomeSubModuleRecyclerAdapter newsAdapter;
        private HomeSubModuleRecyclerAdapter kingkongAdapter;
        private HomeSubModuleProductAdapter recommendedProductAdapter;
        private HomeSubModuleProductAdapter newbieProductAdapter;

        public RecyclerViewSubModuleHolder(ViewGroup parent) {
            super(mContext, inflater.inflate(R.layout.home_module_recyclerview_item, parent, false));
            recyclerviewItemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomePageModuleGroup homePageModuleGroup, int position) {
            if (recyclerviewItemBinding == null) {
                return;
            }
            recyclerviewItemBinding.include.layoutModuleName.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupName)
                    && homePageModuleGroup.subModuleBean != null ? View.VISIBLE : View.GONE);
            recyclerviewItemBinding.include.moduleName.setText(homePageModuleGroup.groupName);
            recyclerviewItemBinding.include.layoutGroupDes.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupDesc) ? View.VISIBLE : View.GONE);
            recyclerviewItemBinding.include.tvGroupDes.setText(homePageModuleGroup.groupDesc);
            recyclerviewItemBinding.include.layoutGroupDes.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(homePageModuleGroup.groupUrl)) {
                    SchemeRouter.start(mContext, homePageModuleGroup.groupUrl);
                }
            });

            // The nested list does not scroll by itself; the outer list scrolls it.
            recyclerviewItemBinding.rvSubmodule.setHasFixedSize(true);
            recyclerviewItemBinding.rvSubmodule.setNestedScrollingEnabled(false);
            // Starts as an empty list so sub adapters get an empty list, not null, when the group
            // has no sub modules.
            List homeSubModuleList = new ArrayList<>();
            switch (homePageModuleGroup.groupId) {
                case 2:
                    if (endorsementAdapter == null) {
                        // Id 2 shows its items in one horizontal row.
                        recyclerviewItemBinding.rvSubmodule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                        endorsementAdapter = new HomeSubModuleRecyclerAdapter(mContext);
                        recyclerviewItemBinding.rvSubmodule.setAdapter(endorsementAdapter);
                    }
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                    }
                    endorsementAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    break;
                // 新闻公告
                case 9:
                    if (newsAdapter == null) {
                        // Padding and the 10dp transparent divider are added only when the adapter
                        // is first made, so rebinding does not stack extra decorations.
                        recyclerviewItemBinding.rvSubmodule.setPadding(ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(10), 0);
                        recyclerviewItemBinding.rvSubmodule.addItemDecoration(new CommonRecycleViewDivider(mContext,
                                RecyclerView.VERTICAL,
                                ScreenUtils.dip2px(10),
                                Color.TRANSPARENT));
                        newsAdapter = new HomeSubModuleRecyclerAdapter(mContext);
                        recyclerviewItemBinding.rvSubmodule.setAdapter(newsAdapter);
                    }
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                    }
                    newsAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    // The layout manager is replaced on every bind so the column count follows the
                    // current size. Three items give two columns; a single item gives one
                    // full-width column.
                    recyclerviewItemBinding.rvSubmodule.setLayoutManager(new StaggeredGridLayoutManager(homeSubModuleList != null
                            && homeSubModuleList.size() > 1 ? 2 : 1, StaggeredGridLayoutManager.VERTICAL));
                    break;
                // 私家特权
                case 4:
                    if (privateAdapter == null) {
                        recyclerviewItemBinding.rvSubmodule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                        // Snaps horizontal flings to one item at a time. It is attached only once
                        // because PagerSnapHelper throws IllegalStateException if the RecyclerView
                        // already has a fling listener.
                        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                        pagerSnapHelper.attachToRecyclerView(recyclerviewItemBinding.rvSubmodule);
                        privateAdapter = new HomeSubModuleRecyclerAdapter(mContext);
                        recyclerviewItemBinding.rvSubmodule.setAdapter(privateAdapter);
                        recyclerviewItemBinding.rvSubmodule.addItemDecoration(new CommonItemDecoration(
                                ScreenUtils.dip2px(10),
                                0,
                                ScreenUtils.dip2px(15),
                                ScreenUtils.dip2px(5),
                                ScreenUtils.dip2px(15),
                                0));
                    }
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                    }
                    privateAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    break;
                // 新手产品
                case 5:
                    // Product lists for id 5 and id 8 use separate adapter fields but the same
                    // vertical layout.
                    if (newbieProductAdapter == null) {
                        recyclerviewItemBinding.rvSubmodule.setLayoutManager(new LinearLayoutManager(mContext,
                                RecyclerView.VERTICAL, false));
                        newbieProductAdapter = new HomeSubModuleProductAdapter(mContext);
                        recyclerviewItemBinding.rvSubmodule.setAdapter(newbieProductAdapter);
                    }
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                    }
                    newbieProductAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    break;
                case 8:
                    if (recommendedProductAdapter == null) {
                        recyclerviewItemBinding.rvSubmodule.setLayoutManager(new LinearLayoutManager(mContext,
                                RecyclerView.VERTICAL, false));
                        recommendedProductAdapter = new HomeSubModuleProductAdapter(mContext);
                        recyclerviewItemBinding.rvSubmodule.setAdapter(recommendedProductAdapter);
                    }
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                    }
                    recommendedProductAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    break;
                // 金刚区
                case 6:
                    // Columns equal the item count up to four; above four, items fill two rows of
                    // ceil(n / 2) columns. For example 5 items give 2 + 1 = 3 columns, 8 give 4
                    // and 3 give 3. An empty list gives zero columns, which GridLayoutManager
                    // rejects with an IllegalArgumentException.
                    if (homePageModuleGroup.subModuleBean != null) {
                        homeSubModuleList = (List) homePageModuleGroup.subModuleBean;
                        int spanCount2 = homeSubModuleList.size();
                        if (homeSubModuleList.size() > 4) {
                            spanCount2 = (homeSubModuleList.size() / 2) + (homeSubModuleList.size() % 2);
                        }
                        // A new grid is set on every bind because the column count depends on the
                        // current item count.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount2);
                        recyclerviewItemBinding.rvSubmodule.setLayoutManager(gridLayoutManager);
                        if (kingkongAdapter == null) {
                            // The decoration sits inside the adapter check so it is added once per
                            // holder.
                            recyclerviewItemBinding.rvSubmodule.addItemDecoration(new CommonItemDecoration(ScreenUtils.dip2px(10),
                                    0, ScreenUtils.dip2px(10)));
                            kingkongAdapter = new HomeSubModuleRecyclerAdapter(mContext);
                            recyclerviewItemBinding.rvSubmodule.setAdapter(kingkongAdapter);
                        }
                    }
                    // the adapter is only created once sub modules are present
                    if (kingkongAdapter != null) {
                        // If a later bind has no sub modules, this passes the empty default list
                        // to the adapter that already exists.
                        kingkongAdapter.setData(homePageModuleGroup.groupId, homeSubModuleList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows id 3 as one rounded image that can open a link. It keeps the parent's context for
     * image loading.
     */
    class ImageSubModuleHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleImageItemBinding imageItemBinding;
        private Context context;

        public ImageSubModuleHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_image_item, parent, false));
            this.context = parent.getContext();
            imageItemBinding = DataBindingUtil.bind(getConvertView());

        }

        @Override
        public void setData(HomePageModuleGroup homePageModuleGroup, int position) {
            if (imageItemBinding == null) {
                return;
            }
            imageItemBinding.include.layoutModuleName.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupName) &&
                    homePageModuleGroup.subModuleBean != null ? View.VISIBLE : View.GONE);
            imageItemBinding.include.moduleName.setText(homePageModuleGroup.groupName);
            imageItemBinding.include.layoutGroupDes.setVisibility(StringUtils.isNotEmpty(homePageModuleGroup.groupDesc) ? View.VISIBLE : View.GONE);
            imageItemBinding.include.tvGroupDes.setText(homePageModuleGroup.groupDesc);
            imageItemBinding.include.layoutGroupDes.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(homePageModuleGroup.groupUrl)) {
                    SchemeRouter.start(mContext, homePageModuleGroup.groupUrl);
                }
            });
            // Clears a listener left over from a previous bind, so a recycled row without jumpUrl
            // does not stay clickable.
            getConvertView().setOnClickListener(null);
            // Only id 3 with data is drawn. For this id subModuleBean must be a single
            // HomeSubModuleImageType, not a List.
            if (homePageModuleGroup.groupId == 3 && homePageModuleGroup.subModuleBean != null) {
                HomeSubModuleImageType homeSubModuleImageType = (HomeSubModuleImageType) homePageModuleGroup.subModuleBean;
                // Height follows a 157 : 350 ratio of screen width. On a 1080px screen that is
                // 1080 * 157 / 350 = 484.46, truncated to 484.
                getConvertView().setPadding(ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(10), 0);
                getConvertView().getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 157.0 / 350.0);
                // Loads through the application context and passes a default mipmap resource with
                // the URL.
                ImageUtils.loadImageCorner(context.getApplicationContext(),
                        homeSubModuleImageType.imageUrl,
                        R.mipmap.ic_newbit_guide_default,
                        5, imageItemBinding.moduleImage);
                if (StringUtils.isNotEmpty(homeSubModuleImageType.jumpUrl)) {
                    getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routes with the clicked view's context rather than the adapter's.
                            SchemeRouter.start(v.getContext(), homeSubModuleImageType.jumpUrl);
                        }
                    });
                }
            }
        }
    }


    /**
     * Footer row with a "know more" button. It has no group data, so its only setup happens in the
     * constructor.
     */
    class FooterViewHolder extends ViewHolder {

        private HomePageFooterViewBinding footerViewBinding;

        public FooterViewHolder(ViewGroup parent) {
            super(mContext, inflater.inflate(R.layout.home_page_footer_view, parent, false));
            footerViewBinding = DataBindingUtil.bind(getConvertView());
            if (footerViewBinding != null) {
                footerViewBinding.btnKnowMore.setOnClickListener(v -> {
                    // The URL is read from AppConfig at click time, so a value stored after the
                    // footer was created is still used. An empty or missing value makes the tap do
                    // nothing.
                    String productUrl = AppConfig.getString("key_ydcfProductUrl", "");
                    if (StringUtils.isNotEmpty(productUrl)) {
                        SchemeRouter.start(getConvertView().getContext(), productUrl);
                    }
                });

            }
        }
    }
}
