/*
 * Binds coupon entries to the rows of a ListView-style list, and each row holds a normal coupon
 * layout plus a locked overlay. setDatas replaces the adapter's list and notifies observers.
 * getView inflates a row once, caches its child views in the inner ViewHolder through the view
 * tag, and rebinds every field on each call. The coupon tag picks one of two color schemes, the
 * ticket type and lock state decide the overlay and the button text, and an empty optional string
 * hides its view. getAmountSpan turns amounts into styled text, choosing font sizes by string
 * length.
 */
package com.finance.market.module_fund.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<CouponInfo> couponOneInfos = new ArrayList<>();

    public CouponAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Always clears first, so null or an empty list leaves the adapter empty. The items are copied
     * into the adapter's own list, and the passed list itself is not kept.
     */
    public void setDatas(List<CouponInfo> couponOneInfos) {
        this.couponOneInfos.clear();
        if (couponOneInfos != null && couponOneInfos.size() > 0) {
            this.couponOneInfos.addAll(couponOneInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.couponOneInfos == null ? 0 : couponOneInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.couponOneInfos == null ? null : couponOneInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout_ attributes are not turned into
            // layout params here. The holder is built once and kept in the tag, so recycled rows
            // skip the findViewById calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_item_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A reused row reads back the holder stored when it was first inflated.
            holder = (ViewHolder)convertView.getTag();
        }

        /**
         * 从Item 中获取数据
         */
        CouponInfo couponInfo = (CouponInfo)getItem(position);
        // A null item leaves the recycled view exactly as it was.
        if (couponInfo != null) {
            // A couponTag of "0" selects the yellow scheme, which uses fixed colors and no tag
            // icon; any other value selects the red scheme. Both branches set every background and
            // text color, so a recycled row never keeps the other scheme's styling.
            if(StringUtils.isEquals("0",couponInfo.couponTag)){
                holder.iv_coupon_tag.setVisibility(View.GONE);
                holder.layout_amount.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_coupon_item_yellow));
                holder.tv_ticket_amount.setTextColor(Color.parseColor("#894619"));
                holder.tv_ticket_quota.setTextColor(Color.parseColor("#894619"));
                holder.tv_ticket_ac.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_coupon_tip_text_yellow));
                holder.tv_ticket_ac.setTextColor(Color.parseColor("#9F5C2F"));
                holder.tv_ticket_addinterest_days.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_button_9f5c2f));
                holder.tv_ticket_addinterest_days.setTextColor(Color.parseColor("#ffd4af"));
                holder.btn_to_use.setBackground(mContext.getResources().getDrawable(R.drawable.fund_sel_button_yellow));
            }else{
                // The icon is loaded only when its URL is non-empty. Otherwise the icon is
                // hidden.
                if(StringUtils.isNotEmpty(couponInfo.couponTagIcon)){
                    holder.iv_coupon_tag.setVisibility(View.VISIBLE);
                    // Glide loads the icon asynchronously, and a new load into the same ImageView
                    // replaces any earlier request for it.
                    Glide.with(mContext).load(couponInfo.couponTagIcon).into(holder.iv_coupon_tag);
                }else{
                    holder.iv_coupon_tag.setVisibility(View.GONE);
                }
                holder.layout_amount.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_coupon_item_red));
                holder.tv_ticket_amount.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_ticket_quota.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_ticket_ac.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_coupon_tip_text_red));
                holder.tv_ticket_ac.setTextColor(Color.parseColor("#F4333C"));
                holder.tv_ticket_addinterest_days.setBackground(mContext.getResources().getDrawable(R.drawable.fund_bg_button_white));
                holder.tv_ticket_addinterest_days.setTextColor(Color.parseColor("#E13523"));
                holder.btn_to_use.setBackground(mContext.getResources().getDrawable(R.drawable.fund_sel_button_red));
            }

            // getAmountSpan returns null for an empty amount, and a TextView shows null as empty
            // text.
            holder.tv_ticket_amount.setText(getAmountSpan(couponInfo.amount));
            int quotaVisibility = StringUtils.isEmpty(couponInfo.quota)?View.GONE:View.VISIBLE;
            holder.tv_ticket_quota.setVisibility(quotaVisibility);
            // Each visibility change is also reported to VdsAgent, matching the view call just
            // above it.
            VdsAgent.onSetViewVisibility(holder.tv_ticket_quota, quotaVisibility);
            holder.tv_ticket_quota.setText(couponInfo.quota);
            // The days text is shown only when addinterest_days is non-empty, and it carries the
            // label prefix 奖励天数:.
            int daysVisibility = StringUtils.isEmpty(couponInfo.addinterest_days)?View.GONE:View.VISIBLE;
            holder.tv_ticket_addinterest_days.setVisibility(daysVisibility);
            VdsAgent.onSetViewVisibility(holder.tv_ticket_addinterest_days, daysVisibility);
            holder.tv_ticket_addinterest_days.setText("奖励天数:"+couponInfo.addinterest_days);
            holder.tv_ticket_name.setText(couponInfo.ticketName);
            if(StringUtils.isNotEmpty(couponInfo.ticketActivity)){
                holder.tv_ticket_ac.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_ticket_ac, View.VISIBLE);
                holder.tv_ticket_ac.setText(couponInfo.ticketActivity);
            }else{
                holder.tv_ticket_ac.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_ticket_ac, View.GONE);
            }

            holder.tv_ticket_tip.setText(couponInfo.note);
            holder.tv_ticket_endtime.setText(couponInfo.dateDesc);
            // The expiry tip is shown only when expireDesc has text. The same check later controls
            // the expiry view on the locked overlay.
            if(StringUtils.isNotEmpty(couponInfo.expireDesc)){
                holder.tv_ticket_endtime_tip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_ticket_endtime_tip, View.VISIBLE);
                holder.tv_ticket_endtime_tip.setText(couponInfo.expireDesc);
            }else{
                holder.tv_ticket_endtime_tip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_ticket_endtime_tip, View.GONE);
            }

            // ticketType "3" is the only type that can show the locked overlay. Locked coupons
            // show it, while unlocked ones hide it and label the button 去激活. Every other type
            // hides the overlay and labels the button 去使用.
            if (StringUtils.isEquals("3", couponInfo.ticketType)) {
                if(couponInfo.isLocked()){
                    holder.layout_ticket_locked.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.layout_ticket_locked, View.VISIBLE);
                }else{
                    holder.layout_ticket_locked.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.layout_ticket_locked, View.GONE);
                    holder.btn_to_use.setText("去激活");
                }
            } else {
                holder.layout_ticket_locked.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.layout_ticket_locked, View.GONE);
                holder.btn_to_use.setText("去使用");
            }

            // The locked overlay's fields are bound on every call, even while the overlay is
            // hidden, so they are ready whenever a later rebind shows it.
            holder.tv_ticket_amount_locked.setText(getAmountSpan(couponInfo.amount));
            int expireVisibility = StringUtils.isNotEmpty(couponInfo.expireDesc)? View.VISIBLE : View.GONE;
            holder.tv_ticket_expire_locked.setVisibility(expireVisibility);
            VdsAgent.onSetViewVisibility(holder.tv_ticket_expire_locked, expireVisibility);
            // The expiry text gets a leading space and is wrapped in parentheses, so "x" shows as
            // " (x)".
            holder.tv_ticket_expire_locked.setText(" (" +couponInfo.expireDesc+")");
            holder.tv_ticket_name_locked.setText(couponInfo.ticketName);
            holder.tv_ticket_lock_remark.setText(couponInfo.lockRemark);
            holder.tv_ticket_locked_endtime.setText(couponInfo.dateDesc);
        }
        return convertView;
    }
    /**
     * Picks text sizes from the length of the amount string and lets FontCacheHelper build the
     * styled text. Strings longer than five characters get the smaller pair, 21 and 15 sp, and all
     * others get 27 and 18 sp. For example, "12345" (5 chars) gets 27/18 and "123456" gets 21/15.
     * Both sizes are converted to pixels for the current context.
     */
    private SpannableStringBuilder getAmountSpan(String amount) {
        if(StringUtils.isEmpty(amount)){
            return null;
        }
        if (amount.length() > 5) {
            return FontCacheHelper.getFormatAmount(amount, ScreenUtils.sp2px(mContext, 21), ScreenUtils.sp2px(mContext,15));
        } else {
            return FontCacheHelper.getFormatAmount(amount, ScreenUtils.sp2px(mContext, 27), ScreenUtils.sp2px(mContext, 18));
        }
    }

    /**
     * Caches a row's child views; one is created for each inflated row and reused through the view
     * tag. A field stays null when itemView is null or its id is missing from the layout.
     */
    private class ViewHolder {
        public LinearLayout layout_ticket_normal;
        public RelativeLayout layout_amount;
        public ImageView iv_coupon_tag;
        public TextView tv_ticket_amount;
        public TextView tv_ticket_quota;
        public TextView tv_ticket_addinterest_days;
        public TextView tv_ticket_name;
        public TextView tv_ticket_ac;
        public TextView tv_ticket_tip;
        public TextView tv_ticket_endtime;
        public TextView tv_ticket_endtime_tip;
        public TextView btn_to_use;

        /**
         * Views of the locked overlay, which is shown for locked type-3 coupons.
         */
        public RelativeLayout layout_ticket_locked;
        public TextView tv_ticket_amount_locked;
        public TextView tv_ticket_expire_locked;
        public TextView tv_ticket_name_locked;
        public TextView tv_ticket_lock_remark;
        public TextView tv_ticket_locked_endtime;
        public TextView btn_to_unlock;
        public ViewHolder(View itemView){
            if(itemView != null){
                //视图项
                layout_ticket_normal = (LinearLayout) itemView.findViewById(R.id.layout_ticket_normal);
                layout_amount = (RelativeLayout)itemView.findViewById(R.id.layout_amount);
                iv_coupon_tag = (ImageView) itemView.findViewById(R.id.iv_coupon_tag);
                tv_ticket_amount = (TextView)itemView.findViewById(R.id.tv_ticket_amount);
                tv_ticket_quota = (TextView) itemView.findViewById(R.id.tv_ticket_quota);
                tv_ticket_addinterest_days = (TextView) itemView.findViewById(R.id.tv_ticket_addinterest_days);
                tv_ticket_name = (TextView) itemView.findViewById(R.id.tv_ticket_name);
                tv_ticket_ac = (TextView) itemView.findViewById(R.id.tv_ticket_ac);
                tv_ticket_tip = (TextView) itemView.findViewById(R.id.tv_ticket_tip);
                tv_ticket_endtime = (TextView) itemView.findViewById(R.id.tv_ticket_endtime);
                tv_ticket_endtime_tip = (TextView) itemView.findViewById(R.id.tv_ticket_endtime_tip);
                btn_to_use = (TextView) itemView.findViewById(R.id.btn_to_use);

                layout_ticket_locked = (RelativeLayout)itemView.findViewById(R.id.layout_ticket_locked);
                tv_ticket_amount_locked = (TextView)itemView.findViewById(R.id.tv_ticket_amount_locked);
                tv_ticket_expire_locked = (TextView)itemView.findViewById(R.id.tv_ticket_expire_locked);
                tv_ticket_name_locked = (TextView)itemView.findViewById(R.id.tv_ticket_name_locked);
                tv_ticket_lock_remark = (TextView)itemView.findViewById(R.id.tv_ticket_lock_remark);
                tv_ticket_locked_endtime = (TextView)itemView.findViewById(R.id.tv_ticket_locked_endtime);
                btn_to_unlock = (TextView)itemView.findViewById(R.id.btn_to_unlock);
            }
        }
    }
}
