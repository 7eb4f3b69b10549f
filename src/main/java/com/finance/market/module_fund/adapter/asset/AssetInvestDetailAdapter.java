/*
 * Lists invested assets as one flat List<Object> that mixes group headers (AssetInvestTypeInfo)
 * with product rows (AssetInvestProductItemInfo). getItemViewType tells the two apart by runtime
 * class, and getItemViewLayoutResId maps that type to a layout. onBindViewHolder casts the element
 * back and hands it to the matching convert method. Headers span every column under a
 * StaggeredGridLayoutManager and paint a colored label bar from a color string. A click listener
 * attached per holder opens a product's action link through SchemeRouter, while header taps do
 * nothing.
 */
package com.finance.market.module_fund.adapter.asset;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.asset.AssetInvestProductItemInfo;
import com.finance.market.module_fund.model.asset.AssetInvestTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class AssetInvestDetailAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private Context mContext;
    /**
     * Holds headers and products in display order; the adapter does no grouping of its own.
     */
    private List<Object> mListData = new ArrayList<>();

    public AssetInvestDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is cleared before adding, so a null or empty list empties the adapter.
     */
    public void setListData(List<Object> listData) {
        mListData.clear();
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //TYPE_CONTENT or TYPE_TITLE
        ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent,
                getItemViewLayoutResId(viewType));
        setItemClickListener(viewHolder);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An element of any other class gets type 0 and is left unbound.
        int itemViewType = getItemViewType(position);
        LogUtils.d("onBindViewHolder type:"+itemViewType);
        if (TYPE_TITLE == itemViewType) {
            convertProductTypeItem(holder, (AssetInvestTypeInfo)mListData.get(position));
        } else if (TYPE_CONTENT == itemViewType) {
            convertProductItem(holder, (AssetInvestProductItemInfo)mListData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The type is decided from the element's class on every call, so one list can mix both
        // kinds in any order.
        if (mListData.get(position) instanceof AssetInvestTypeInfo) {
            return TYPE_TITLE;
        } else if (mListData.get(position) instanceof AssetInvestProductItemInfo) {
            return TYPE_CONTENT;
        } else {
            return 0;
        }
    }

    private int getItemViewLayoutResId(int viewType) {
        switch (viewType) {
        case TYPE_TITLE:
            return R.layout.fund_asset_invest_type_title_item;
        case TYPE_CONTENT:
            return R.layout.fund_asset_invest_product_item;
        default:
            return 0;
        }
    }

    private void convertProductTypeItem(ViewHolder holder, AssetInvestTypeInfo info) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered-grid layout params carry a full-span flag; any other layout params are
        // left as they are.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
            gridLayoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(gridLayoutParams);
        }

        holder.setText(R.id.tv_product_type_title, info.assetsDetailTitle);
        //需要修改背景的颜色
        Drawable drawable = holder.getView(R.id.view_label_line).getBackground().mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        // Color.parseColor throws on a null or malformed string such as "#12". The catch keeps the
        // previous color, and the corner and shape settings below still apply.
        try {
            gradientDrawable.setColor(Color.parseColor(info.assetsDetailColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bar gets 2dp corners, converted to pixels, and is then set back on the view.
        gradientDrawable.setCornerRadius(ScreenUtils.dip2px(2));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        holder.getView(R.id.view_label_line).setBackground(gradientDrawable);
        //昨日收益额
        holder.setText(R.id.tv_yesterday_income, info.yesterdayIncome);
        // An empty income hides the line instead of leaving a blank gap.
        holder.setVisible(R.id.tv_yesterday_income, StringUtils.isNotEmpty(info.yesterdayIncome));

    }

    private void convertProductItem(ViewHolder holder, AssetInvestProductItemInfo info) {
        holder.setText(R.id.tv_product_name, info.assetsItemTitle);
        holder.setText(R.id.tv_amount, info.assetsItemAmount);
    }

    private void setItemClickListener(ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Every return path below calls onClickEventExit, so each enter is paired with
                // exactly one exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // NO_POSITION (-1), which occurs while an update is pending, and any index past
                // the list are ignored.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition < 0 || adapterPosition >= mListData.size()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                int type = getItemViewType(adapterPosition);
                // Only product rows navigate, and only when their action string is not empty.
                if (type == TYPE_CONTENT) {
                    AssetInvestProductItemInfo itemInfo = (AssetInvestProductItemInfo)mListData.get(adapterPosition);
                    if (null == itemInfo) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (StringUtils.isNotEmpty(itemInfo.assetsItemAction)){
                        SchemeRouter.start(mContext, itemInfo.assetsItemAction);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
