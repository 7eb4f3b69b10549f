/*
 * Binds the image-based home modules into a RecyclerView, using one holder class per group id.
 * setData stores the group id and a private copy of the items, and getItemViewType returns that
 * group id for every row, so all rows of one data set share the holder chosen in
 * onCreateViewHolder. Ids 2, 4, 6 and 9 are mapped to their own holders, and any other id falls
 * back to EndotsementHolder. Each holder gets one click listener at creation, which opens the
 * row's jumpUrl through SchemeRouter. The holders size their views from the screen width and the
 * current item count, so a row's dimensions depend on how many items setData supplied.
 */
package com.finance.market.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ImageUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_home.R;
import com.finance.market.module_home.databinding.HomeModuleEndorsementItemBinding;
import com.finance.market.module_home.databinding.HomeModuleImageItemBinding;
import com.finance.market.module_home.databinding.HomeModuleKingkongItemBinding;
import com.finance.market.module_home.model.HomeSubModuleImageType;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各大组件的RecyclerView共用适配器
 */

public class HomeSubModuleRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * setData refills this list in place, and the holders read its size while binding to choose
     * their dimensions.
     */
    private List<HomeSubModuleImageType> imageModules = new ArrayList<>();
    /**
     * Used directly as the view type of every row.
     */
    private int groupId;

    public HomeSubModuleRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 更新数据
     */
    public void setData(int groupId, List<HomeSubModuleImageType> imageModules) {
        // Set before notifying because every view type is derived from it.
        this.groupId = groupId;
        this.imageModules.clear();
        if (ArraysUtils.isNotEmpty(imageModules)) {
            this.imageModules.addAll(imageModules);
        }
        // Full refresh, because both the view types and the item sizes depend on the group and the
        // count, so every row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: setData(6, items) makes every row type 6, which onCreateViewHolder maps to
        // KingKongHolder.
        return groupId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Starting from an EndotsementHolder means a group id outside 2, 4, 6 and 9 still gets a
        // holder, so this @NonNull method never returns null.
        ViewHolder holder = new EndotsementHolder(parent);
        switch (viewType) {
            case 2: {
                holder = new EndotsementHolder(parent);
                break;
            }
            case 4: {
                holder = new PrivateHolder(parent);
                break;
            }
            case 6: {
                holder = new KingKongHolder(parent);
                break;
            }
            case 9: {
                holder = new PlatformNewsHolder(parent);
                break;
            }
        }
        setItemClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeSubModuleImageType imageModule = imageModules.get(position);
        if (holder instanceof ViewHolderInterface) {
            ((ViewHolderInterface) holder).setData(imageModule, position);
        }
    }

    @Override
    public int getItemCount() {
        return imageModules.size();
    }

    interface ViewHolderInterface {
        void setData(HomeSubModuleImageType imageModule, int position);
    }

    /**
     * 设置item事件
     */
    private void setItemClickListener(ViewHolder holder) {
        holder.getConvertView().setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // The position is looked up at click time. -1 (NO_POSITION), or an index past the end
            // of a replaced list, returns early so imageModules.get cannot throw.
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            HomeSubModuleImageType imageModule = imageModules.get(position);
            if (StringUtils.isNotEmpty(imageModule.jumpUrl)) {
                SchemeRouter.start(mContext, imageModule.jumpUrl);
            }
        });
    }

    // ========================== KingKong =======================

    class KingKongHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleKingkongItemBinding itemBinding;

        public KingKongHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_kingkong_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomeSubModuleImageType imageModule, int position) {
            ImageUtils.loadImage(mContext.getApplicationContext(), imageModule.imageUrl,
                    R.mipmap.ic_king_kong_default, itemBinding.itemIco);
            itemBinding.itemName.setText(imageModule.title);
        }
    }

    // ================================ Private ==========================

    class PrivateHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleImageItemBinding itemBinding;

        public PrivateHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_image_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomeSubModuleImageType imageModule, int position) {
            // Padding is reset on each bind because PlatformNewsHolder inflates the same layout
            // and sets its own padding.
            getConvertView().setPadding(0, 0, 0, 0);
            // More than one item leaves a wider margin and uses a 306:113 ratio; otherwise the
            // ratio is 345:113. For example, on a 1080 px screen with dip2px(69) = 207, the width
            // is 873 and the height is (int)(873 * 113 / 306.0) = 322. A single item with
            // dip2px(30) = 90 gets width 990 and height 324.
            if (imageModules.size() > 1) {
                getConvertView().getLayoutParams().width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(69);
                getConvertView().getLayoutParams().height = (int) (getConvertView().getLayoutParams().width * 113 / 306.0);
            } else {
                getConvertView().getLayoutParams().width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
                getConvertView().getLayoutParams().height = (int) (getConvertView().getLayoutParams().width * 113 / 345.0);
            }
            ImageUtils.loadImageCorner(mContext.getApplicationContext(), imageModule.imageUrl,
                    R.mipmap.ic_private_module_default,
                    5, itemBinding.moduleImage);
        }
    }

    // ================================ EndotsementHolder ==========================

    class EndotsementHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleEndorsementItemBinding itemBinding;

        public EndotsementHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_endorsement_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomeSubModuleImageType imageModule, int position) {
            // getItemCount equals imageModules.size(), so up to three items split the screen width
            // evenly: 1080 / 3 = 360 px each, or 1080 / 2 = 540. With four or more, each item is a
            // third of the screen less dip2px(15), for example 360 - 45 = 315, so four items take
            // 1260 px, more than the screen width.
            if (getItemCount() <= 3) {
                getConvertView().getLayoutParams().width = ScreenUtils.getScreenWidth() / imageModules.size();
            } else {
                getConvertView().getLayoutParams().width = ScreenUtils.getScreenWidth() / 3
                        - ScreenUtils.dip2px(15);
            }
            itemBinding.itemName.setText(imageModule.title);
            itemBinding.itemDes.setText(imageModule.desc);
            ImageUtils.loadImage(mContext.getApplicationContext(), imageModule.imageUrl,
                    R.mipmap.ico_endorsement_default, itemBinding.itemIcon);
        }
    }

    // ======================================= PlatformNewsHolder ===========================

    class PlatformNewsHolder extends ViewHolder implements ViewHolderInterface {
        private HomeModuleImageItemBinding itemBinding;

        public PlatformNewsHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_image_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
        }

        @Override
        public void setData(HomeSubModuleImageType imageModule, int position) {
            int ivWidth = ScreenUtils.dip2px(77);
            // Five dp of horizontal padding is set on every bind, since PrivateHolder uses the
            // same layout with zero padding.
            getConvertView().setPadding(ScreenUtils.dip2px(5), 0, ScreenUtils.dip2px(5), 0);
            int placeHolderImg = R.mipmap.ic_default_banner;
            int ivHeight;
            // With several items, each image is based on half the screen at a 168:67 ratio: a 1080
            // px screen gives (int)(540 * 67.0 / 168) = 215 px. The first of exactly three items
            // is doubled to 430 px and gets its own placeholder. A single item uses the full width
            // at 345:67, giving (int)(1080 * 67.0 / 345) = 209 px.
            if (imageModules.size() > 1) {
                // getScreenWidth() / 2 is integer division, so an odd width loses half a pixel
                // before the ratio is applied.
                ivHeight = (int) ((ScreenUtils.getScreenWidth() / 2) * 67.0 / 168);
                if (imageModules.size() == 3 && position == 0) {
                    ivHeight *= 2;
                    placeHolderImg = R.mipmap.ico_news_style1_default;
                } else {
                    placeHolderImg = R.mipmap.ico_news_style2_default;
                }
            } else {
                ivHeight = (int) (ScreenUtils.getScreenWidth() * 67.0 / 345);
            }
            // Only the height is set here; the width stays as the inflated layout gives it.
            getConvertView().getLayoutParams().height = ivHeight;

            ImageUtils.loadImageCorner(mContext.getApplicationContext(),
                    imageModule.imageUrl, placeHolderImg, 5, itemBinding.moduleImage);
        }
    }
}
