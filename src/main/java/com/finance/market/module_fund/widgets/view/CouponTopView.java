/*
 * Draws the top part of one coupon card. The constructor inflates the layout into this view and
 * looks up its children. Then setData (for a CouponInfo) or setTicketData (for a TicketItemInfo)
 * fills in the amount, name, add-interest days, activity text, background and status label.
 * getFormatAmount sizes the amount text character by character. setSelected and setRecommend
 * control the check and recommend badges, and setTicketData applies the item's checked flag
 * itself.
 */
package com.finance.market.module_fund.widgets.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.finance.market.module_fund.model.coupon.TicketItemInfo;

public class CouponTopView extends RelativeLayout {

	private DINTextView tv_amount_type;
	private TextView tv_add_interest_days;
	private TextView tv_activity_desc;
	private TextView tv_to_use;
	private TextView tv_ticket_name;

	private ImageView iv_selected;
	private ImageView iv_recommend;
	/**
	 * Kept from the constructor and used to inflate the layout, to look up colors in setData and
	 * to look up text dimensions in getFormatAmount.
	 */
	private Context mContext;

	public CouponTopView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public CouponTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public CouponTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		// Only the right edge gets padding (10dp); the other three sides are set to zero.
		setPadding(ScreenUtils.dip2px(0f), ScreenUtils.dip2px(0f), ScreenUtils.dip2px(10f), ScreenUtils.dip2px(0f));
		// Inflating with this as the parent attaches the layout's children to this view, so
		// initWidgets must run afterwards for findViewById to find them.
		LayoutInflater.from(mContext).inflate(R.layout.common_include_coupon_top, this);
		initWidgets();
	}

	private void initWidgets() {
		tv_amount_type = (DINTextView) findViewById(R.id.tv_amount);
		tv_add_interest_days = (TextView) findViewById(R.id.tv_add_interest_days);
		tv_to_use = (TextView) findViewById(R.id.tv_to_use);
		tv_ticket_name = (TextView) findViewById(R.id.tv_ticket_name);
		tv_activity_desc = (TextView) findViewById(R.id.tv_activity_desc);
		iv_recommend = findViewById(R.id.iv_recommend);
		iv_selected = findViewById(R.id.iv_selected);

	}

	public void setData(CouponInfo displayData) {
		if (null == displayData) {
			return;
		}
		// Both badges are hidden on every call and setData never shows them, so callers must call
		// setSelected or setRecommend after binding.
		iv_selected.setVisibility(GONE);
		iv_recommend.setVisibility(GONE);
		tv_amount_type.setText(TextUtils.isEmpty(displayData.amount) ?
				"" : getFormatAmount(displayData.amount));
		// The name always starts with a space, and an empty name becomes a single space rather
		// than empty text.
		tv_ticket_name.setText(TextUtils.isEmpty(displayData.ticketName) ?
				" " : " " + displayData.ticketName);
		//加息天数
		if (StringUtils.isNotEmpty(displayData.addinterest_days)) {
			tv_add_interest_days.setText(displayData.addinterest_days);
			tv_add_interest_days.setVisibility(VISIBLE);
		} else {
			tv_add_interest_days.setVisibility(GONE);
		}
		//活动描述文案
		if (StringUtils.isNotEmpty(displayData.ticketActivity)) {
			tv_activity_desc.setText(displayData.ticketActivity);
			tv_activity_desc.setVisibility(VISIBLE);
			// State "1" is the usable state (see the status block below) and gets the colored
			// background with dark text; every other state gets the gray background with white
			// text.
			if (StringUtils.isEquals("1", displayData.stateCode)) {
				tv_activity_desc.setBackgroundResource(R.drawable.common_bg_coupon_activity);
				tv_activity_desc.setTextColor(ContextCompat.getColor(mContext,R.color.color_black_1D1F29));
			} else {
				tv_activity_desc.setTextColor(ContextCompat.getColor(mContext,R.color.white));
				tv_activity_desc.setBackgroundResource(R.drawable.common_bg_coupon_activity_gray);
			}
		} else {
			tv_activity_desc.setVisibility(GONE);
		}
		// The background depends only on whether stateCode is "1"; see getCouponBackgroundType.
		int backgroundRes = getCouponBackgroundType(displayData.ticketType, StringUtils.isEquals("1", displayData.stateCode), StringUtils.isNotEmpty(displayData.ticketActivity));
		setBackgroundResource(backgroundRes);
		//可使用
		if (StringUtils.isEquals("1", displayData.stateCode)) {
			String text ="";
			if(StringUtils.isEquals("3", displayData.ticketType)){
				text  = "立即激活";
			} else {
				text  = "立即使用";
			}
			tv_to_use.setText(text);
		} else if (StringUtils.isEquals("4", displayData.stateCode)) {
			tv_to_use.setText("已过期");
			// A locked coupon replaces the "expired" text set just above with "not unlocked".
			if(displayData.isLocked()){
				tv_to_use.setText("未解锁");
			}
		} else if (StringUtils.isEquals("2", displayData.stateCode)) {
			tv_to_use.setText("已使用");
		}
	}
	public void setTicketData(TicketItemInfo displayData) {
		if (null == displayData) {
			return;
		}
		// INVISIBLE hides the status label but keeps its space, so the rest of the layout does not
		// move.
		tv_to_use.setVisibility(INVISIBLE);
		// Here usability comes from is_use being "1", not from a state code.
		int backgroundRes = getCouponBackgroundType(displayData.getTicketType(), StringUtils.isEquals(
				"1", displayData.getIs_use()), StringUtils.isNotEmpty(displayData.ticketActivity));
		setBackgroundResource(backgroundRes);
		// Types "42" and "41" show the formatted add-interest rate and the days. All other types
		// show the formatted deduction amount and hide the days.
		if (StringUtils.isEquals(displayData.getTicketType(), "42") ||
				StringUtils.isEquals(displayData.getTicketType(), "41")) {
			tv_amount_type.setText(TextUtils.isEmpty(displayData.getFormatAddinterest_rate()) ?
					"" : getFormatAmount(displayData.getFormatAddinterest_rate()));
			//加息天数
			if (StringUtils.isNotEmpty(displayData.getAddinterest_days())) {
				tv_add_interest_days.setText(displayData.getAddinterest_days());
				tv_add_interest_days.setVisibility(VISIBLE);
			} else {
				tv_add_interest_days.setVisibility(GONE);
			}
		} else {
			tv_amount_type.setText(TextUtils.isEmpty(displayData.getFormatDeduction_amount()) ?
					"" : getFormatAmount(displayData.getFormatDeduction_amount()));
			tv_add_interest_days.setVisibility(GONE);
		}
		//活动描述文案
		if (StringUtils.isNotEmpty(displayData.ticketActivity)) {
			tv_activity_desc.setText(displayData.ticketActivity);
			tv_activity_desc.setVisibility(VISIBLE);
			// Unlike setData, this path changes only the background, so the text keeps whatever
			// color it already has.
			if (StringUtils.isEquals("1", displayData.getIs_use())) {
				tv_activity_desc.setBackgroundResource(R.drawable.common_bg_coupon_activity);
			} else {
				tv_activity_desc.setBackgroundResource(R.drawable.common_bg_coupon_activity_gray);
			}
		} else {
			tv_activity_desc.setVisibility(GONE);
		}
		tv_ticket_name.setText(TextUtils.isEmpty(displayData.getTicketName()) ?
				" " : " " + displayData.getTicketName());
		// This goes through the overridden setSelected, so the view's selected state and the check
		// icon both follow isChecked.
		setSelected(displayData.isChecked());
	}

	/**
	 * If isUsable is true the result is the mipmap coupon_top_bg; if it is false the result is the
	 * drawable coupon_top_unused_bg.
	 */
	private int getCouponBackgroundType(String ticketType, boolean isUsable, boolean hasActivity) {
		if (isUsable) {
			return R.mipmap.coupon_top_bg;
		}
		return R.drawable.coupon_top_unused_bg;
	}

	@Nullable
	private SpannableStringBuilder getFormatAmount(String amount) {
		if (StringUtils.isEmpty(amount)) {
			return null;
		}
		amount = amount.trim();
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(amount);

		char[] charList = amount.toCharArray();
		for (int i = 0; i < charList.length; i++) {
			String currentStr = String.valueOf(charList[i]);
			if (NumberUtils.isNumeric(currentStr) || StringUtils.isEquals(".", currentStr)) {
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources()
								.getDimensionPixelSize(R.dimen.common_text_size_28)), i, i + 1,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources()
								.getDimensionPixelSize(R.dimen.common_text_size_15)), i, i + 1,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}

		return spannableStringBuilder;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// The check icon is shown only while the view is selected.
		iv_selected.setVisibility(selected ? VISIBLE : GONE);
	}

	/**
	 * This only toggles the badge, and a later call to setData hides it again.
	 */
	public void setRecommend(boolean isRecommend) {
		if (isRecommend) {
			iv_recommend.setVisibility(VISIBLE);
		} else {
			iv_recommend.setVisibility(GONE);
		}
	}
}
