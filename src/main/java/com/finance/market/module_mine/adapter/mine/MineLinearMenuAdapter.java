/*
 * Lists menu rows grouped by itemGroupId and opens each row's scheme action on tap. setData
 * replaces the rows. Binding compares each row's group with its neighbours to place group dividers
 * and inner lines. Descriptions are styled character by character so that digits and percent signs
 * differ in size and typeface from other characters.
 */
package com.finance.market.module_mine.adapter.mine;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.helper.font.DINTypefaceSpan;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.model.mine.MineMenuItemInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MineLinearMenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<MineMenuItemInfo> mListData = new ArrayList<MineMenuItemInfo>();

    private Context mContext;

    public MineLinearMenuAdapter(Context context)
    {
        this.mContext=context;

    }

    /**
     * Dividers are decided only from adjacent rows, so rows of one group must arrive next to each
     * other; a group split apart gets extra dividers.
     */
    public void setData(List<MineMenuItemInfo> itemData)
    {
        mListData.clear();
        if(ArraysUtils.isNotEmpty(itemData))
        {
            mListData.addAll(itemData);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = ViewHolder.createViewHolder(mContext, parent, R.layout.mine_menu_rv_item);
        setItemClickListener(vh);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {

        // Delegates to the default, so every row shares one view type and the single layout used
        // in onCreateViewHolder.
        return super.getItemViewType(position);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineMenuItemInfo itemInfo = mListData.get(position);
        // The top divider marks the start of a group. For groups A, A, B, rows 0 and 2 show it and
        // row 1 does not. The Math.max clamp only matters for position 0, which the first test
        // already catches.
        if(position == 0 || (!StringUtils.isEquals(itemInfo.itemGroupId, mListData.get(Math.max(0, position - 1)).itemGroupId))) {
            holder.setVisible(R.id.view_group_division_top, true);
        } else {
            holder.setVisible(R.id.view_group_division_top, false);
        }
        // The inner bottom line is hidden on the last row and on the last row of each group. For
        // A, A, B it shows only on row 0.
        if(position == getItemCount() - 1 || (!StringUtils.isEquals(itemInfo.itemGroupId, mListData.get(Math.min(getItemCount() - 1, position + 1)).itemGroupId))) {
            holder.setVisible(R.id.view_bottom_line, false);
        } else {
            holder.setVisible(R.id.view_bottom_line, true);
        }
        holder.setText(R.id.tv_title,itemInfo.getItemTitle());
        // Passes the 16 and 14 text-size dimensions as the sizes for numeric and other characters.
        holder.setText(R.id.tv_desc, getFormatMixDINDesc(itemInfo.getItemDesc(), mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_16), mContext.getResources().getDimensionPixelSize(R.dimen.common_text_size_14)));
    }

    @Override
    public int getItemCount() {
        return  mListData.size();
    }

    private void setItemClickListener(ViewHolder vh)
    {
        vh.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            int position=vh.getAdapterPosition();
            if(position<0 || position>=mListData.size()) {
                return;
            }

            MineMenuItemInfo itemInfo=mListData.get(position);
            // Rows with an empty action are tappable but do nothing.
            if(StringUtils.isNotEmpty(itemInfo.itemAction)) {
                SchemeRouter.start(mContext,itemInfo.itemAction);
            }

        });
    }

    /**
     * Returns null when StringUtils.isEmpty reports the input empty. Otherwise each character gets
     * its own spans: one accepted by NumberUtils.isNumeric, or '%', gets sizeNumber plus a
     * DINTypefaceSpan, and anything else gets sizeLetter. In "ab%", for example, only '%' is
     * large.
     */
    public SpannableStringBuilder getFormatMixDINDesc(String sourse, int sizeNumber, int sizeLetter)
    {
        if (StringUtils.isEmpty(sourse))
            return null;
        // Span indices are computed on the trimmed text, the same text the builder holds, so
        // leading spaces in the input cannot shift them.
        String trimmed = sourse.trim();
        SpannableStringBuilder style = new SpannableStringBuilder(trimmed);
        char[] characterArray = trimmed.toCharArray();
        for(int i = 0; i < characterArray.length; i++) {
            String str = String.valueOf(characterArray[i]);
            if(NumberUtils.isNumeric(str) || StringUtils.isEquals("%", str)) {
                style.setSpan(new AbsoluteSizeSpan(sizeNumber), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new DINTypefaceSpan(sourse, ""), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(new AbsoluteSizeSpan(sizeLetter), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }
}
