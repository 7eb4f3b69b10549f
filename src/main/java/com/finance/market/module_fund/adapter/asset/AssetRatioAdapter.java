/*
 * Renders the asset-ratio legend, one fund_asset_ratio_item row per AssetsRatioItemInfo showing
 * its title and a color swatch. setListData replaces the backing list and redraws, and binding
 * reads that list by position.
 */
package com.finance.market.module_fund.adapter.asset;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.asset.AssetsRatioItemInfo;

import java.util.ArrayList;
import java.util.List;

public class AssetRatioAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    /**
     * Filled by copying from setListData; the caller's list object is never kept.
     */
    private List<AssetsRatioItemInfo> mListData = new ArrayList<>();

    public AssetRatioAdapter(Context context) {
        this.mContext = context;
    }

    public void setListData(List<AssetsRatioItemInfo> listData) {
        // Each load replaces the legend, so a reload does not show it twice.
        mListData.clear();
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent,
                R.layout.fund_asset_ratio_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssetsRatioItemInfo info = mListData.get(position);

        holder.setText(R.id.tv_product_name, info.assetsTitle);
        try {
            // Color.parseColor throws on a null or malformed color string. The catch then leaves
            // the swatch with whatever background the view already has, and binding continues.
            holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor(info.getAssetsColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
