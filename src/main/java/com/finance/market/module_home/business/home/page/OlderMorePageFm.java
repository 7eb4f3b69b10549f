/*
 * Shows a titled list of returning-user content cards in a RecyclerView, sized around three items
 * per card from the inherited card dimensions. createInstance packs the title and list into the
 * arguments. initData reads them back, computes item and spacing sizes, and hands the list and
 * sizes to MainOlderMorePageAdapter.
 */
package com.finance.market.module_home.business.home.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_home.R;
import com.finance.market.module_home.R2;
import com.finance.market.module_home.adapter.MainOlderMorePageAdapter;
import com.finance.market.module_home.model.PageContentInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 老用户专享页
 */
public class OlderMorePageFm extends OlderBasePageFm {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;// 标题

    @BindView(R2.id.rv_more)
    RecyclerView mRvMore;// rv

    private String mBarTitle;// 标题

    private List<PageContentInfo> mContentList;

    /**
     * 老用户页面
     */
    public static OlderMorePageFm createInstance(String mBarTitle, List<PageContentInfo> list) {
        OlderMorePageFm operationFm = new OlderMorePageFm();
        Bundle bundle = new Bundle();
        // The cast requires the list to be Serializable, such as an ArrayList; a null list is
        // stored as null.
        bundle.putSerializable("argContentList", (Serializable) list);
        if (StringUtils.isNotEmpty(mBarTitle)){
            bundle.putString("argBarTitle",mBarTitle);
        }
        operationFm.setArguments(bundle);
        return operationFm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.operation_main_older_more_page_fm;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        getIntentData();
        // Without a stored title the default heading is shown.
        if (StringUtils.isNotEmpty(mBarTitle)){
            mTvTitle.setText(mBarTitle);
        }else{
            mTvTitle.setText("更多精彩");
        }

        // Item image width is the card width minus 30dp, at a 498:260 aspect. With a 1080x2080 px
        // card and 3 px per dp, the width is 990, the image height is 516, and the spacing is
        // (2080 - 1548 - 291 - 54) / 3 = 62. The spacing goes negative when three images plus
        // 115dp exceed the card height.
        int i = getCardViewWidth() - ScreenUtils.dip2px(30f);
        int imageHeight = i * 260 / 498;// 图片高
        // 间距 = (卡片高度 - 3张图片高度 - 97dp - 3 * 6dp) / 3
        int verticalInterval = (int) ((getCardViewHeight() - imageHeight * 3 - ScreenUtils.dip2px(97f) - ScreenUtils.dip2px(6f) * 3) / 3f);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvMore.setLayoutManager(manager);
        // The divider is transparent, so it only adds verticalInterval of space between items.
        CommonRecycleViewDivider commonRecycleViewDivider = new CommonRecycleViewDivider(getActivity(), RecyclerView.VERTICAL, verticalInterval, ContextCompat
                .getColor(getActivity(), R.color.transparent));
        mRvMore.addItemDecoration(commonRecycleViewDivider);

        MainOlderMorePageAdapter adapter = new MainOlderMorePageAdapter(getActivity());
        adapter.setData(mContentList, i, imageHeight);
        mRvMore.setAdapter(adapter);

    }

    /**
     * 获取 intent 数据
     */
    private void getIntentData() {
        Bundle argBundle = getArguments();
        // If there are no arguments at all, mContentList stays null.
        if (argBundle != null) {
            if (argBundle.containsKey("argBarTitle")){
                mBarTitle = argBundle.getString("argBarTitle");
            }
            List<PageContentInfo> argList = (List<PageContentInfo>) argBundle.getSerializable("argContentList");
            // Copying keeps the padding below from changing the list held in the arguments; a null
            // list becomes an empty one.
            mContentList = argList == null ? new ArrayList<>() : new ArrayList<>(argList);

            //不足3条时补一条空数据
            if(mContentList.size() < 3)
            {
                // Only one empty item is ever added, so 0, 1 or 2 items become 1, 2 or 3.
                mContentList.add(new PageContentInfo());
            }

        }
    }
}
