/*
 * Binds a list of guide images from BankPlusAssetInfo.GuideInfo entries, loading each entry's logo
 * with Glide into one fixed-size image view. The image size is computed once in the constructor
 * from the screen width. On every bind, onBindViewHolder applies that size along with margins that
 * depend on the row's position. setListData replaces the contents and refreshes all rows.
 */
package com.finance.market.module_wealth.adapter.bank;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.model.bank.BankPlusAssetInfo;

import java.util.ArrayList;
import java.util.List;

public class NewerGuideAdapter extends RecyclerView.Adapter<ViewHolder> {

	private Context mContext;
	/**
	 * setListData clears and refills this list in place.
	 */
	public List<BankPlusAssetInfo.GuideInfo> mListData = new ArrayList<>();
	private int mItemWidth;
	private int mItemHeight;
	/**
	 * The placeholder and error images are the same default background, so a logo that is loading
	 * looks the same as one that failed.
	 */
	private RequestOptions options = new RequestOptions()
		.placeholder(R.mipmap.intebid_bank_guide_item_bg_default)
		.error(R.mipmap.intebid_bank_guide_item_bg_default);

	public NewerGuideAdapter(Context context) {
		this.mContext = context;
		// On a 1080 px wide screen at density 3, the 60 dp inset is 180 px, which gives a width of
		// 900.
		mItemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(60.0F);
		// Keeps a 306 by 140 aspect ratio, so a 900 px width gives 900 × 140 / 306 = 411.76, which
		// is truncated to 411.
		mItemHeight = (int) (mItemWidth * 140f / 306f);
	}

	public void setListData(List<BankPlusAssetInfo.GuideInfo> listData) {
		mListData.clear();
		if (ArraysUtils.isNotEmpty(listData)) {
			mListData.addAll(listData);
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, R.layout.intebid_bank_plus_newer_guide_list_item);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		final BankPlusAssetInfo.GuideInfo info = mListData.get(position);

		// The cast to LinearLayout.LayoutParams requires iv_guide to sit directly inside a
		// LinearLayout in the item layout.
		ViewGroup.LayoutParams params = holder.getView(R.id.iv_guide).getLayoutParams();
		((LinearLayout.LayoutParams) params).width = mItemWidth;
		((LinearLayout.LayoutParams) params).height = mItemHeight;
		// The first row gets a 15 dp outer margin on the left and the last row gets it on the
		// right, while inner gaps stay at 5 dp. A single-item list takes the first branch only.
		if (position == 0) {
			((LinearLayout.LayoutParams) params).setMargins(ScreenUtils.dip2px(15.0F), 0, ScreenUtils.dip2px(5.0F), 0);
		} else if (position == mListData.size() - 1) {
			((LinearLayout.LayoutParams) params).setMargins(ScreenUtils.dip2px(5.0F), 0, ScreenUtils.dip2px(15.0F), 0);
		} else {
			((LinearLayout.LayoutParams) params).setMargins(ScreenUtils.dip2px(5.0F), 0, ScreenUtils.dip2px(5.0F), 0);
		}
		// Size and margins are reapplied on every bind because a recycled holder may come from a
		// different position.
		holder.getView(R.id.iv_guide).setLayoutParams(params);
		Glide.with(mContext).load(info.logo).apply(options).into((ImageView) holder.getView(R.id.iv_guide));
	}

	@Override
	public int getItemCount() {
		return mListData.size();
	}
}
