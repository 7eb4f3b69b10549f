/*
 * Shows a flat list of group headers and wealth products in a RecyclerView. Each WealthTypeInfo
 * element becomes a section title row and each WealthProductInfo element becomes a product card.
 * getItemViewType classifies every element by its runtime class, and that same type picks the
 * layout when a holder is created and the binding method when it is bound. One click listener is
 * attached per holder at creation and reads the current adapter position on each tap. A product
 * tap opens the product's jump link through SchemeRouter, or shows its toast message when there is
 * no link.
 */
package com.finance.market.module_wealth.adapter.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class BankProductListAdapter extends RecyclerView.Adapter<ViewHolder> {
	/**
	 * These are the row kinds returned by getItemViewType, and VIEW_LIST is the fallback for
	 * elements of any class other than the two model types.
	 */
	public static final int VIEW_LIST = 0;
	public static final int VIEW_LIST_QISHANG = 1;
	public static final int VIEW_BANK_GROUP_NAME = 3;

	private Context mContext;
	/**
	 * The adapter keeps its own list and setListData only changes its contents, never the
	 * reference, so getItemCount can read it directly.
	 */
	private List<Object> mDataList = new ArrayList<>();

	public BankProductListAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Replaces every row with the given list, and null or empty input leaves the adapter empty.
	 * notifyDataSetChanged redraws all rows because no diff is computed.
	 */
	public void setListData(List<Object> listData) {
		mDataList.clear();
		if (ArraysUtils.isNotEmpty(listData)) {

			ALog.d("BankProductListAdapter setListData listData.size:" + listData.size());
			mDataList.addAll(listData);
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The layout depends on the view type, so RecyclerView reuses a section-header holder only
		// for other header rows.
		ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, getItemViewLayoutResId(viewType));
		// The listener is attached here rather than in onBindViewHolder, so it is set once per
		// holder and looks up its row at click time.
		setItemClickListener(holder);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		final Object obj = mDataList.get(position);
		// The casts below are valid because getItemViewType returns these types only after an
		// instanceof check on the same element.
		if (getItemViewType(position) == VIEW_LIST_QISHANG) {
			convertQiShangProductItem(holder, (WealthProductInfo) obj, position);
		} else if (getItemViewType(position) == VIEW_BANK_GROUP_NAME) {
			convertBankGroupName(holder, (WealthTypeInfo) obj);
		}
	}

	@Override
	public int getItemCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (mDataList.get(position) instanceof WealthTypeInfo) {
			return VIEW_BANK_GROUP_NAME;
		} else if (mDataList.get(position) instanceof WealthProductInfo) {
			return VIEW_LIST_QISHANG;
		}

		return VIEW_LIST;
	}

	/**
	 * Section headers get the section layout, and every other type, VIEW_LIST included, gets the
	 * product card layout.
	 */
	private int getItemViewLayoutResId(int viewType) {
		if (viewType == VIEW_BANK_GROUP_NAME) {
			return R.layout.intebid_bank_product_item_section;
		}
		return R.layout.intebid_bank_product_item_qishang;
	}

	private void convertBankGroupName(ViewHolder viewHolder, WealthTypeInfo spliteInfo) {
		viewHolder.setText(R.id.tv_group_name, spliteInfo.productTitle);
	}

	private void convertQiShangProductItem(ViewHolder viewHolder, WealthProductInfo entity, int position) {
		viewHolder.setText(R.id.tv_product_name, entity.title);

		// Each optional view is set visible or hidden in both branches because holders are
		// recycled. Without the else branches a view would keep the state left by the product
		// bound there before.
		if (StringUtils.isNotEmpty(entity.periodCode)) {
			// For example, a periodCode of 12 is shown as -12.
			viewHolder.setText(R.id.tv_period, "-" + entity.periodCode);
			viewHolder.setVisible(R.id.tv_period, true);
		} else {
			viewHolder.setVisible(R.id.tv_period, false);
		}
		viewHolder.setText(R.id.tv_rate, entity.rate);

		// With an increaseRate of 0.5 the label reads +0.5%. The rate mark shows only beside an
		// increase rate, so it stays hidden whenever increaseRate is empty, even if rateMark is
		// set.
		if (StringUtils.isNotEmpty(entity.increaseRate)) {
			viewHolder.setVisible(R.id.tv_increase_rate, View.VISIBLE);
			viewHolder.setText(R.id.tv_increase_rate, "+" + entity.increaseRate + "%");

			if (StringUtils.isNotEmpty(entity.rateMark)) {
				viewHolder.setVisible(R.id.tv_rate_mark, View.VISIBLE);
				viewHolder.setText(R.id.tv_rate_mark, entity.rateMark);
			} else {
				viewHolder.setVisible(R.id.tv_rate_mark, View.GONE);
			}
		} else {
			viewHolder.setVisible(R.id.tv_increase_rate, View.GONE);
			viewHolder.setVisible(R.id.tv_rate_mark, View.GONE);

		}
		viewHolder.setText(R.id.tv_rate_title, entity.rateTitle);
		if (StringUtils.isNotEmpty(entity.operationImg)) {
			Glide.with(mContext).load(entity.operationImg).into((ImageView) viewHolder.getView(R.id.img_tags));
			viewHolder.setVisible(R.id.img_tags, View.VISIBLE);
		} else {
			viewHolder.setVisible(R.id.img_tags, View.GONE);
		}
		// The cycle text gets two text sizes (the 18 and 13 dimensions) and two colors through
		// FontCacheHelper, and that helper decides which part gets which style.
		viewHolder.setText(R.id.tv_cycle, FontCacheHelper.getFormatMixDINDesc(entity.getFormatCycle(),
			mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_18),
			ContextCompat.getColor(mContext, R.color.color_51545B),
			mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_13),
			ContextCompat.getColor(mContext, R.color.color_85858E)));
		viewHolder.setText(R.id.tv_cycle_desc, entity.cycleDesc);

		// The status badge shows only when stateDesc is non-empty and state is 0 or 2. State 0
		// uses the for-sale background with blue text, state 2 uses the sold-out background with
		// grey text, and any other state hides the badge.
		if (StringUtils.isNotEmpty(entity.stateDesc)) {
			viewHolder.setText(R.id.tv_status, entity.stateDesc);
			if (StringUtils.isEquals("0", entity.state)) {
				viewHolder.setBackgroundRes(R.id.tv_status, R.drawable.intebid_wealth_list_item_status_for_sale_bg);
				viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_2577E3));
				viewHolder.setVisible(R.id.tv_status, true);
			} else if (StringUtils.isEquals("2", entity.state)) {
				viewHolder.setBackgroundRes(R.id.tv_status, R.drawable.intebid_wealth_list_item_status_sold_out_bg);
				viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_85858E));
				viewHolder.setVisible(R.id.tv_status, true);
			} else {
				viewHolder.setVisible(R.id.tv_status, false);
			}
		} else {
			viewHolder.setVisible(R.id.tv_status, false);
		}

		// When productShowType is 2, the minimum-amount pair is replaced by a red button label,
		// which is hidden when btnDesc is empty. Any other value shows the minimum amount and
		// hides the button.
		if (StringUtils.isEquals("2", entity.productShowType)) {
			if (StringUtils.isNotEmpty(entity.btnDesc)) {
				viewHolder.setTextColor(R.id.tv_buy, ContextCompat.getColor(mContext, R.color.color_red_EB2613));
				viewHolder.setText(R.id.tv_buy, entity.btnDesc);
				viewHolder.setVisible(R.id.tv_buy, true);
			} else {
				viewHolder.setVisible(R.id.tv_buy, false);
			}
			viewHolder.setVisible(R.id.tv_min_amount_desc, false);
			viewHolder.setVisible(R.id.tv_min_amount, false);
		} else {
			viewHolder.setText(R.id.tv_min_amount_desc, entity.minAmountDesc);
			viewHolder.setText(R.id.tv_min_amount, FontCacheHelper.getFormatMixDINDesc(entity.minAmount,
				mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_18),
				ContextCompat.getColor(mContext, R.color.color_51545B),
				mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_13),
				ContextCompat.getColor(mContext, R.color.color_85858E)));
			viewHolder.setVisible(R.id.tv_min_amount_desc, true);
			viewHolder.setVisible(R.id.tv_min_amount, true);
			viewHolder.setVisible(R.id.tv_buy, false);
		}
	}

	private void setItemClickListener(ViewHolder viewHolder) {
		viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// getAdapterPosition gives a negative value while the row is being removed or
				// before layout. The upper bound also covers a list replaced since the last
				// layout.
				int position = viewHolder.getAdapterPosition();
				if (position < 0 || position >= mDataList.size()) {
					// Exit is called on this early return as well, so every onClickEventEnter is
					// matched by an onClickEventExit.
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// Only product-type rows react to a tap, and section headers fall through with no
				// action.
				switch (getItemViewType(position)) {
					case VIEW_LIST:
					case VIEW_LIST_QISHANG:
						WealthProductInfo productInfo = (WealthProductInfo) mDataList.get(position);
						onProductClick(productInfo);
						break;
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * This method is public so the same navigation can run outside a row tap. Null input is
	 * ignored, a non-empty jumpUrl takes precedence over toastMsg, and when both are empty nothing
	 * happens.
	 */
	public void onProductClick(WealthProductInfo productInfo) {
		if (productInfo == null) {
			return;
		}
		ALog.d("onProductClick scheme:" + productInfo.jumpUrl);
		if (StringUtils.isNotEmpty(productInfo.jumpUrl)) {
			SchemeRouter.start(mContext, productInfo.jumpUrl);
		} else if (StringUtils.isNotEmpty(productInfo.toastMsg)) {
			ToastUtils.getInstance().show(productInfo.toastMsg);
		}
	}
}
