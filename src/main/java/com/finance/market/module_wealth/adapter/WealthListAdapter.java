/*
 * Shows a mixed wealth list in one RecyclerView: product rows, group header rows and a trailing
 * footer, all held in the single Object list mListData. setListData copies the caller's items and
 * appends a String marker. getItemViewType picks one of five row kinds from each element's runtime
 * class, using productType for products and the constructor's tab type for groups.
 * getItemViewLayoutResId maps that kind to a layout, and onBindViewHolder casts the element and
 * fills the row. A click listener is attached once per holder at creation and re-reads the bound
 * position on each tap, sending products to their jump scheme or toast and default groups to their
 * introduction link.
 */
package com.finance.market.module_wealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财列表适配器
 *
 */
public class WealthListAdapter extends RecyclerView.Adapter<ViewHolder>{

    /**
     * Row kinds returned by getItemViewType; each one maps to one layout in
     * getItemViewLayoutResId, and every kind except the footer has its own bind method.
     */
    private static final int VIEW_TYPE_PRODUCT = 0;//普通产品
    private static final int VIEW_TYPE_PRODUCT_QISHANG = 1;//其私产品
    private static final int VIEW_TYPE_GROUP = 2;//分组
    private static final int VIEW_TYPE_GROUP_BANK = 3;//理财公司分组
    private static final int VIEW_TYPE_FOOT = 4;//底部

    /**
     * Holds WealthProductInfo, WealthTypeInfo and one trailing String in display order; it is
     * public, so outside code can change it, and any such change needs a RecyclerView notify call
     * before the rows match the data.
     */
    public List<Object> mListData = new ArrayList<>();

    private Context mContext;
    /**
     * Only compared with 1: a value of 1 renders every group header with the company-group layout,
     * which has no tap action; any other value uses the default group layout.
     */
    private int mTabType;

    public WealthListAdapter(Context mContext,int mTabType) {
        this.mContext = mContext;
        this.mTabType = mTabType;
    }

    /**
     * 设置列表数据
     */
    public void setListData(List<Object> listData) {
        // Clearing first means an empty argument leaves zero rows and no footer, rather than
        // keeping the old data.
        mListData.clear();
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.addAll(listData);
            // The footer marker is appended only when items were added, so three products become
            // four rows.
            mListData.add("foot");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is attached here, once per holder rather than on each bind, so it
        // must look up the current adapter position at tap time.
        ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, getItemViewLayoutResId(viewType));
        setItemClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Footer rows match none of the branches and keep their static layout content.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_PRODUCT) {//理财产品
            convertProductItem(holder, (WealthProductInfo) mListData.get(position));
        } else if (VIEW_TYPE_PRODUCT_QISHANG == viewType) {//其私产品
            convertQiShangProductItem(holder, (WealthProductInfo) mListData.get(position));
        } else if (VIEW_TYPE_GROUP == viewType) {//默认分组
            convertProductTypeItem(holder, (WealthTypeInfo) mListData.get(position), position);
        } else if (VIEW_TYPE_GROUP_BANK == viewType) {//理财公司分组
            convertProductBankTypeItem(holder, (WealthTypeInfo) mListData.get(position), position);
        }
    }

    /**
     * 组控件信息(理财公司)
     */
    private void convertProductBankTypeItem(ViewHolder holder, WealthTypeInfo typeInfo, int position) {
        holder.setText(R.id.tv_type_name, typeInfo.productTitle);
        // The top divider shows only for position 0, so a header at the top of the list gets it
        // and later headers do not.
        holder.setVisible(R.id.view_top_division, position == 0);
    }

    /**
     * 组控件信息
     */
    private void convertProductTypeItem(ViewHolder holder, WealthTypeInfo typeInfo, int position) {
        holder.setText(R.id.tv_type_name, typeInfo.productTitle);//组名
        holder.setText(R.id.tv_type_desc, typeInfo.introductionDesc);//组描述
        //是否显示圆点箭头
        holder.setVisible(R.id.iv_arrow, StringUtils.isNotEmpty(typeInfo.introductionUrl));

        // The icon loads only when a URL exists; otherwise the view is hidden, so a recycled
        // holder does not keep an earlier row's image visible.
        if (StringUtils.isNotEmpty(typeInfo.iconUrl)) {
            Glide.with(mContext).load(typeInfo.iconUrl).into((ImageView) holder.getView(R.id.iv_type_icon));
            holder.setVisible(R.id.iv_type_icon, true);
        } else {//不显示
            holder.setVisible(R.id.iv_type_icon, false);
        }
        holder.setVisible(R.id.view_top_division, position == 0);
    }

    /**
     * 产品信息(其私)
     */
    private void convertQiShangProductItem(ViewHolder holder, WealthProductInfo productInfo) {
        //产品名称
        holder.setText(R.id.tv_name, productInfo.title);

        //产品期号
        if (StringUtils.isNotEmpty(productInfo.periodCode)) {
            // The period code is shown with a leading dash, e.g. a periodCode of "A01" shows
            // "-A01".
            holder.setText(R.id.tv_period, "-"+productInfo.periodCode);
            holder.setVisible(R.id.tv_period,true);
        }else {
            holder.setVisible(R.id.tv_period, false);
        }

        //基础年化利率
        holder.setText(R.id.tv_rate, productInfo.getRate());
        //奖励利率
        holder.setText(R.id.tv_increase_rate, "+" + productInfo.getIncreaseRate());
        // The "+"-prefixed text is always set, but it is shown only when the raw increaseRate
        // field is non-empty.
        holder.setVisible(R.id.tv_increase_rate, StringUtils.isNotEmpty(productInfo.increaseRate));


        //banner信息
        holder.setVisible(R.id.iv_banner, StringUtils.isNotEmpty(productInfo.operationImg));
        Glide.with(mContext).load(productInfo.operationImg).into((ImageView) holder.getView(R.id.iv_banner));
        if (StringUtils.isNotEmpty(productInfo.operationImg)) {
            holder.setVisible(R.id.iv_banner, true);
        } else {
            holder.setVisible(R.id.iv_banner, false);
        }


        //约定利率描述
        holder.setText(R.id.tv_rate_desc, productInfo.rateTitle);

        //标注
        holder.setText(R.id.tv_rate_mark,productInfo.rateMark);
        // The mark shows only alongside a bonus rate: both increaseRate and rateMark must be
        // non-empty.
        holder.setVisible(R.id.tv_rate_mark, StringUtils.isNotEmpty(productInfo.increaseRate) && StringUtils.isNotEmpty(productInfo.rateMark));

        //状态
        if (StringUtils.isEquals("2", productInfo.state) && StringUtils.isNotEmpty(productInfo.stateDesc)) {
            holder.setText(R.id.tv_status, productInfo.stateDesc);
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }

        //状态描述
        if (StringUtils.isNotEmpty(productInfo.stateDesc)) {
            // When stateDesc is set, tv_status ends up visible whatever the state, grey for state
            // "2" and blue for any other; with no stateDesc it is hidden, so this block decides
            // the final look of the view the previous block also set.
            if (StringUtils.isEquals("2", productInfo.state)) {
                holder.setBackgroundRes(R.id.tv_status,R.drawable.wealth_list_item_status_sold_out_bg);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_85858E));
            } else {
                holder.setBackgroundRes(R.id.tv_status,R.drawable.wealth_list_item_status_for_sale_bg);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_2577E3));
            }
            holder.setText(R.id.tv_status, productInfo.stateDesc);
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }

        //最低起购
        holder.setText(R.id.tv_min_amount_desc,productInfo.minAmountDesc);
        // Number and unit go to separate views: the number comes from NumberUtils.getNumber, and
        // the unit is whatever remains of getMinAmount() once that number text is removed, e.g. if
        // getNumber returned "1000" for "1000元", the unit view would show "元".
        holder.setText(R.id.tv_min_amount, NumberUtils.getNumber(productInfo.getMinAmount()));
        holder.setText(R.id.tv_min_amount_unit, productInfo.getMinAmount().replace(NumberUtils.getNumber(productInfo.getMinAmount()),""));

        //剩余可投
        holder.setText(R.id.tv_remain_amount_desc, productInfo.residualAmountDesc);
        // Same number and unit split as the minimum amount, applied to getResidualAmount().
        holder.setText(R.id.tv_remain_amount, NumberUtils.getNumber(productInfo.getResidualAmount()));
        holder.setText(R.id.tv_remain_amount_unit, productInfo.getResidualAmount().replace(NumberUtils.getNumber(productInfo.getResidualAmount()),""));

    }

    /**
     * 产品信息
     */
    private void convertProductItem(ViewHolder holder, WealthProductInfo productInfo) {
        //产品名称
        holder.setText(R.id.tv_name, productInfo.title);

        //基础年化利率
        holder.setText(R.id.tv_rate, productInfo.getRate());
        //奖励利率
        holder.setText(R.id.tv_increase_rate, "+" + productInfo.getIncreaseRate());
        holder.setVisible(R.id.tv_increase_rate, StringUtils.isNotEmpty(productInfo.increaseRate));

        //约定利率描述
        holder.setText(R.id.tv_rate_desc, productInfo.rateTitle);

        //存期时长
        holder.setText(R.id.tv_cycle, productInfo.cycle);
        holder.setText(R.id.tv_cycle_unit, productInfo.cycleUnit);
        //banner信息
        holder.setVisible(R.id.iv_banner, StringUtils.isNotEmpty(productInfo.operationImg));
        Glide.with(mContext).load(productInfo.operationImg).into((ImageView) holder.getView(R.id.iv_banner));

        if (StringUtils.isNotEmpty(productInfo.operationImg)) {
            holder.setVisible(R.id.iv_banner, true);
        } else {
            holder.setVisible(R.id.iv_banner, false);
        }

        //状态背景色/文字色 和stateDesc一起判断展示
        if (StringUtils.isEquals("2", productInfo.state)) {
            // The style is chosen before the visibility check, so the background and colour are
            // applied even when stateDesc is empty and the view ends up hidden.
            holder.setBackgroundRes(R.id.tv_state_desc,R.drawable.bg_color_grey_corners_14dp);
            holder.setTextColor(R.id.tv_state_desc, ContextCompat.getColor(mContext, R.color.color_85858E));
        } else if (StringUtils.isEquals("1", productInfo.state) && StringUtils.isEquals("3", productInfo.productType)) {
            // Checked after state "2", so a product with state "2" and productType "3" gets the
            // grey style; only state "1" with productType "3" gets the filled red style, and every
            // other case gets the red outline.
            holder.setBackgroundRes(R.id.tv_state_desc,R.drawable.bg_color_red_corners_14dp);
            holder.setTextColor(R.id.tv_state_desc, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_state_desc,R.drawable.bg_color_white_stroke_red_corners_14dp);
            holder.setTextColor(R.id.tv_state_desc, ContextCompat.getColor(mContext, R.color.color_red_EB2613));
        }

        //状态描述
        if (StringUtils.isNotEmpty(productInfo.stateDesc)) {
            holder.setText(R.id.tv_state_desc, productInfo.stateDesc);
            holder.setVisible(R.id.tv_state_desc, true);
        } else {
            holder.setVisible(R.id.tv_state_desc, false);
        }

        //皇冠标识
        if (StringUtils.isEquals("3",productInfo.productType)) {
            // The crown shows only for productType "3"; productType "21" never reaches this
            // method, because getItemViewType routes it to the other product layout.
            holder.setVisible(R.id.iv_crown, true);
        } else {
            holder.setVisible(R.id.iv_crown, false);
        }

    }

    @Override
    public int getItemCount() {
        // Includes the footer row, so a non-empty list reports one more than the caller's item
        // count.
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Dispatch is by the element's runtime class, so the order the caller gives sets where
        // headers, products and the footer appear; a product with productType "21" gets the other
        // product layout.
        if (mListData.get(position) instanceof WealthProductInfo) {//产品
            if (StringUtils.isEquals("21",((WealthProductInfo) mListData.get(position)).productType)) {//其私产品
                return VIEW_TYPE_PRODUCT_QISHANG;
            }else {
                return VIEW_TYPE_PRODUCT;
            }
        } else if (mListData.get(position) instanceof WealthTypeInfo) {//产品Group
            if (mTabType == 1) {//理财公司分组
                return VIEW_TYPE_GROUP_BANK;
            }else {
                return VIEW_TYPE_GROUP;
            }
        } else if (mListData.get(position) instanceof String) {
            // Any String matches here, not only the "foot" marker that setListData appends.
            return VIEW_TYPE_FOOT;
        } else {
            return -1;
        }
    }

    /**
     * Public mapping used by onCreateViewHolder; it must stay in step with the view-type
     * constants, each of which has exactly one layout here.
     */
    public int getItemViewLayoutResId(int viewType) {
        if (viewType == VIEW_TYPE_PRODUCT) {
            return R.layout.wealth_list_item_product;
        } else if (viewType == VIEW_TYPE_PRODUCT_QISHANG) {
            return R.layout.wealth_list_item_product_qishang;
        } else if (viewType == VIEW_TYPE_GROUP) {
            return R.layout.wealth_list_item_type;
        }else if (viewType == VIEW_TYPE_GROUP_BANK) {
            return R.layout.wealth_list_item_type_bank;
        } else if (viewType == VIEW_TYPE_FOOT) {
            return R.layout.wealth_list_item_foot;
        } else {
            return -1;
        }
    }

    private void setItemClickListener(ViewHolder holder) {
        holder.getConvertView().setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Re-reading the position at tap time gives the row currently bound; the range check
            // drops taps made while no position is available (RecyclerView reports -1 then) or
            // after the list has shrunk.
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < mListData.size()) {
                if (getItemViewType(pos) == VIEW_TYPE_PRODUCT || getItemViewType(pos) == VIEW_TYPE_PRODUCT_QISHANG) {//理财产品
                    WealthProductInfo investProductInfo = (WealthProductInfo) mListData.get(pos);
                    // A jump URL takes precedence over the toast message; with neither set, the
                    // tap does nothing.
                    if (StringUtils.isNotEmpty(investProductInfo.jumpUrl)) {
                       SchemeRouter.start(mContext,investProductInfo.jumpUrl);
                    } else if (StringUtils.isNotEmpty(investProductInfo.toastMsg)){
                        ToastUtils.getInstance().show(investProductInfo.toastMsg);
                    }

                } else if (getItemViewType(pos) == VIEW_TYPE_GROUP) {//组信息
                    // Only default group headers open their introductionUrl on tap; company-group
                    // headers and the footer have no tap action.
                    SchemeRouter.start(mContext,((WealthTypeInfo) mListData.get(pos)).introductionUrl);
                }
            }
        });
    }
}
