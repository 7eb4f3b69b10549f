/*
 * Feeds a ListView with coupon cards using the BaseAdapter recycling pattern. getView inflates
 * fund_coupon_overdue_item only when there is no row to reuse, caches its child views in a
 * ViewHolder stored as the row's tag, and rebinds them from the CouponInfo at each position.
 * setDatas replaces the whole list and triggers a redraw; getCount and getItem read that same
 * list. Amounts are drawn as sized spans built by getAmountSpan, and a state icon marks the coupon
 * as expired or used.
 */
package com.finance.market.module_fund.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponOverdueRecordAdapter extends BaseAdapter {
    private List<CouponInfo> couponOneInfos = new ArrayList<>();
    private Context mContext;

    public CouponOverdueRecordAdapter(Context mcontext) {
        this.mContext = mcontext;
    }

    /**
     * The list is cleared first, so null or empty input leaves the adapter empty rather than
     * showing stale coupons.
     */
    public void setDatas(List<CouponInfo> datas) {
        couponOneInfos.clear();
        if (datas != null && datas.size() > 0) {
            couponOneInfos.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (couponOneInfos == null) {
            return 0;
        }
        return couponOneInfos.size();
    }

    @Override
    public Object getItem(int position) {
        if (couponOneInfos == null) {
            return null;
        }
        return couponOneInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id refers to whatever coupon currently sits at that
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the ListView has no row to recycle. Otherwise the tag set here
        // returns the cached holder and avoids repeating the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_overdue_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponInfo info = (CouponInfo) getItem(position);
        if (info != null) {
            // getAmountSpan returns null for an empty amount, and TextView.setText shows null as
            // empty text.
            SpannableStringBuilder amountSpan = getAmountSpan(info.amount);
            holder.tv_ticket_amount.setText(amountSpan);
            holder.tv_ticket_name.setText(info.ticketName);
            // Each optional line is hidden when its text is empty. Every visibility change is
            // mirrored to VdsAgent right after it is set, using the view's resulting visibility.
            holder.tv_ticket_endtime.setVisibility(StringUtils.isEmpty(info.dateDesc)? View.GONE:View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_ticket_endtime, holder.tv_ticket_endtime.getVisibility());
            holder.tv_ticket_endtime.setText(info.dateDesc);
            holder.tv_ticket_limit.setVisibility(StringUtils.isEmpty(info.quota)? View.GONE:View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_ticket_limit, holder.tv_ticket_limit.getVisibility());
            holder.tv_ticket_limit.setText(info.quota);
            holder.tv_ticket_des.setVisibility(StringUtils.isEmpty(info.note)? View.GONE:View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_ticket_des, holder.tv_ticket_des.getVisibility());
            holder.tv_ticket_des.setText(info.note);
            // Only codes "4" and "2" set an icon; any other code keeps whatever image the recycled
            // row already had.
            if (StringUtils.isEquals("4", info.stateCode)) {
                //过期
                holder.iv_coupon_state.setImageResource(R.mipmap.fund_ic_coupon_overdue);
            } else if (StringUtils.isEquals("2", info.stateCode)) {
                //已使用
                holder.iv_coupon_state.setImageResource(R.mipmap.fund_ic_coupon_used);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView tv_ticket_amount;
        public TextView tv_ticket_name;
        public TextView tv_ticket_endtime;
        public TextView tv_ticket_limit;
        public TextView tv_ticket_des;
        public ImageView iv_coupon_state;

        /**
         * A null view leaves every field null.
         */
        public ViewHolder(View convertView) {
            if (convertView != null) {
                this.tv_ticket_amount = (TextView) convertView.findViewById(R.id.tv_ticket_amount);
                this.tv_ticket_name = (TextView) convertView.findViewById(R.id.tv_ticket_name);
                this.tv_ticket_endtime = (TextView) convertView.findViewById(R.id.tv_ticket_endtime);
                this.tv_ticket_limit = (TextView) convertView.findViewById(R.id.tv_ticket_limit);
                this.tv_ticket_des = (TextView) convertView.findViewById(R.id.tv_ticket_des);
                this.iv_coupon_state = (ImageView) convertView.findViewById(R.id.iv_coupon_state);
            }
        }
    }
    /**
     * Longer strings get smaller sizes. For example, "12345.6" has 7 characters, which is more
     * than 5, so it uses 21sp and 15sp; "500" uses 27sp and 18sp. Both sizes are converted to
     * pixels before being passed to FontCacheHelper.getFormatAmount.
     */
    private SpannableStringBuilder getAmountSpan(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        if (value.length() > 5) {
            return FontCacheHelper.getFormatAmount(value, ScreenUtils.sp2px(mContext, 21), ScreenUtils.sp2px(mContext, 15));
        }
        return FontCacheHelper.getFormatAmount(value, ScreenUtils.sp2px(mContext, 27), ScreenUtils.sp2px(mContext, 18));
    }

}
