/*
 * Shows one returning-user content card: a sized banner image, an optional description and a
 * button, all filled from a PageContentInfo passed in the fragment arguments. createInstance
 * stores that content and initData reads it back and binds the views. initEvents routes the two
 * clicks to the inherited presenter, which reads the same mPageContentInfo.
 */
package com.finance.market.module_home.business.home.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.market.module_home.R;
import com.finance.market.module_home.R2;
import com.finance.market.module_home.model.PageContentInfo;

/**
 * 老用户核心页面
 */
public class OlderCommonPageFm extends OlderBasePageFm {

    /**
     * 大banner
     */
    @BindView(R2.id.iv_banner)
    ImageView ivBanner;
    /**
     * 描述文案
     */
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    /**
     * 按钮
     */
    @BindView(R2.id.tv_btn)
    TextView tvBtn;
    /**
     * 图片白卡片底
     */
    @BindView(R2.id.card_view)
    CardView cardView;

    /**
     * The content is stored under argPageContentInfo and read back by getIntentData; a title is
     * stored only when it is non-empty.
     */
    public static OlderCommonPageFm createInstance(PageContentInfo mPageContentInfo, String title) {
        OlderCommonPageFm contentFm = new OlderCommonPageFm();
        Bundle bundle = new Bundle();
        bundle.putSerializable("argPageContentInfo", mPageContentInfo);
        if (StringUtils.isNotEmpty(title)){
            bundle.putString("argPageTitle", title);
        }
        contentFm.setArguments(bundle);
        return contentFm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_common_page_fm;
    }

    @Override
    protected void initEvents() {
       tvBtn.setOnClickListener(view -> mBasePresenter.clickBtn());
       ivBanner.setOnClickListener(view -> mBasePresenter.clickBanner());
    }

    @Override
    protected void initData() {
        getIntentData();
        // Sizing runs before the null check, so the banner keeps its computed height even with no
        // content. The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        layoutParams.height = getImageHeight();// 设置图片高
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivBanner.setLayoutParams(layoutParams);

        if (mPageContentInfo == null) {
            return;
        }

        // An empty image URL skips loading. The same default image serves as both placeholder and
        // error image.
        if (StringUtils.isNotEmpty(mPageContentInfo.artImageUrl)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.operation_main_older_big_banner_default_icon)
                    .error(R.mipmap.operation_main_older_big_banner_default_icon);
            Glide.with(getActivity()).load(mPageContentInfo.artImageUrl)
                    .apply(options)
                    .into(ivBanner);
        }
        // An empty description hides the view rather than showing it blank.
        if (StringUtils.isNotEmpty(mPageContentInfo.description)){
            tvDesc.setText(mPageContentInfo.description);
            tvDesc.setVisibility(View.VISIBLE);
        }else{
            tvDesc.setVisibility(View.GONE);
        }

        // An empty button title keeps the layout's own text.
        if (StringUtils.isNotEmpty(mPageContentInfo.buttonTitle)){
            tvBtn.setText(mPageContentInfo.buttonTitle);
        }
    }

    /**
     * 获取 intent 数据
     */
    public void getIntentData() {
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            // Null arguments leave mPageContentInfo unchanged.
            mPageContentInfo = (PageContentInfo) argBundle.getSerializable("argPageContentInfo");
        }
    }
}
