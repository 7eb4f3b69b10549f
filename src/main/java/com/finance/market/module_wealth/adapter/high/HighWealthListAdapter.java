/*
 * Shows a list of group headers and wealth products, choosing among four row layouts by element
 * class and, for products, by the itemType field. setListData takes a flat list.
 * onCreateViewHolder picks the layout from the view type and attaches one click listener per
 * holder, and onBindViewHolder fills the row from the matching model. Product rows are styled as
 * the top, middle or bottom of a block through itemBg, and a tap on one opens its jump link or
 * shows its toast message.
 */
package com.finance.market.module_wealth.adapter.high;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

public class HighWealthListAdapter extends RecyclerView.Adapter<ViewHolder> {
	private Context mContext;
	/**
	 * setListData refills this list in place and never reassigns it.
	 */
	private List<Object> mDataList = new ArrayList<>();

	public HighWealthListAdapter(Context context) {
		mContext = context;
	}

	public void setListData(List<Object> listData) {
		// A null list is logged as size 0 and then treated like an empty one.
		ALog.d("setListData listData.size:" + (listData == null ? 0 : listData.size()));
		mDataList.clear();
		if (ArraysUtils.isNotEmpty(listData)) {
			mDataList.addAll(listData);
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, getItemViewLayoutResId(viewType));
		setItemClickListener(viewHolder);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Types 0, 1 and 2 are bound here, while type 3 rows, built from String elements, are left
		// exactly as inflated.
		int type = getItemViewType(position);
		if (type == 0) {
			convertGroupItem(holder, (WealthTypeInfo) mDataList.get(position));
		} else if (1 == type || 2 == type) {
			convertProductItem(holder, (WealthProductInfo) mDataList.get(position));
		}
	}

	private void convertGroupItem(ViewHolder viewHolder, WealthTypeInfo productTypeInfo) {
		viewHolder.setText(R.id.tv_group_name, productTypeInfo.productTitle);
	}

	private void convertProductItem(ViewHolder viewHolder, WealthProductInfo wealthProductInfo) {
		viewHolder.setText(R.id.tv_product_title, wealthProductInfo.title);
		viewHolder.setText(R.id.tv_rate, wealthProductInfo.rate);
		if (StringUtils.isNotEmpty(wealthProductInfo.increaseRate)) {
			// With an increaseRate of 0.5 the text becomes %+0.5%, and with an empty value it is a
			// lone %.
			viewHolder.setText(R.id.tv_increase_rate, "%+" + wealthProductInfo.increaseRate + "%");
		} else {
			viewHolder.setText(R.id.tv_increase_rate, "%");
		}
		// This overload takes only two text sizes (the 20 and 15 dimensions) and no colors.
		viewHolder.setText(R.id.tv_cycle, FontCacheHelper.getFormatMixDINDesc(wealthProductInfo.getFormatCycle(),
			mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_20),
			mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_15)));
		viewHolder.setText(R.id.tv_cycle_desc, wealthProductInfo.cycleDesc);
		viewHolder.setText(R.id.tv_rate_desc, wealthProductInfo.rateTitle);

		// The banner and label images set visibility in both branches, so a recycled holder never
		// keeps an image from an earlier product.
		if (StringUtils.isNotEmpty(wealthProductInfo.operationImg)) {
			Glide.with(mContext).load(wealthProductInfo.operationImg)
				.into((ImageView) viewHolder.getView(R.id.iv_banner));
			viewHolder.setVisible(R.id.iv_banner, View.VISIBLE);
		} else {
			viewHolder.setVisible(R.id.iv_banner, View.GONE);
		}
		if (StringUtils.isNotEmpty(wealthProductInfo.actUrl)) {
			Glide.with(mContext).load(wealthProductInfo.actUrl)
				.into((ImageView) viewHolder.getView(R.id.iv_label));
			viewHolder.setVisible(R.id.iv_label, View.VISIBLE);
		} else {
			viewHolder.setVisible(R.id.iv_label, View.GONE);
		}

		// The state icon is visible only when state equals 2.
		viewHolder.setVisible(R.id.iv_state, StringUtils.isEquals("2", wealthProductInfo.state));

		// top and middle show the bottom line, while bottom keeps its space with INVISIBLE. Any
		// other itemBg value leaves both the background and the line as the previous binding set
		// them.
		if (StringUtils.isEquals("top", wealthProductInfo.itemBg)) {
			viewHolder.setBackgroundRes(R.id.cl_item, R.drawable.intebid_high_wealth_product_item_top_bg);
			viewHolder.setVisible(R.id.view_bottom_line, View.VISIBLE);
		} else if (StringUtils.isEquals("bottom", wealthProductInfo.itemBg)) {
			viewHolder.setBackgroundRes(R.id.cl_item, R.drawable.intebid_high_wealth_product_item_bottom_bg);
			viewHolder.setVisible(R.id.view_bottom_line, View.INVISIBLE);
		} else if (StringUtils.isEquals("middle", wealthProductInfo.itemBg)) {
			viewHolder.setBackgroundColor(R.id.cl_item, Color.WHITE);
			viewHolder.setVisible(R.id.view_bottom_line, View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (mDataList.get(position) instanceof WealthTypeInfo) {
			return 0;
		} else if (mDataList.get(position) instanceof WealthProductInfo) {
			WealthProductInfo productInfo = (WealthProductInfo) mDataList.get(position);
			// An itemType of 1 selects the special layout, and any other value, including null,
			// selects the standard product layout.
			if (StringUtils.isEquals("1", productInfo.itemType)) {
				return 1;
			} else {
				return 2;
			}
		} else if (mDataList.get(position) instanceof String) {
			return 3;
		}
		return super.getItemViewType(position);
	}

	/**
	 * The returned layout matches the view type: 0 is the group header, 1 the special product, 2
	 * the standard product and 3 the division row.
	 */
	private int getItemViewLayoutResId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.intebid_high_wealth_product_list_item_group;
			case 1:
				return R.layout.intebid_high_wealth_product_list_item_special;
			case 2:
				return R.layout.intebid_high_wealth_product_list_item;
			case 3:
				return R.layout.intebid_high_wealth_product_list_item_division;
			default:
				return -1;
		}
	}

	private void setItemClickListener(ViewHolder viewHolder) {
		viewHolder.getConvertView().setOnClickListener(view -> {
			VdsAgent.lambdaOnClick(view);
			// A negative position means the holder is no longer bound to a row, and the size check
			// covers a list replaced since the last layout.
			int position = viewHolder.getAdapterPosition();
			if (position < 0 || position >= mDataList.size()) {
				return;
			}
			int type = getItemViewType(position);
			if (type == 1 || type == 2) {
				onProductClick((WealthProductInfo) mDataList.get(position));
			}
		});
	}

	/**
	 * A non-empty jumpUrl takes precedence over toastMsg, and when both are empty nothing happens.
	 */
	public void onProductClick(WealthProductInfo wealthProductInfo) {
		if (StringUtils.isNotEmpty(wealthProductInfo.jumpUrl)) {
			SchemeRouter.start(mContext, wealthProductInfo.jumpUrl);
		} else if (StringUtils.isNotEmpty(wealthProductInfo.toastMsg)) {
			ToastUtils.getInstance().show(wealthProductInfo.toastMsg);
		}
	}
}
