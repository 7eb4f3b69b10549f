/*
 * Lists agreement names in a RecyclerView. Tapping a row opens the agreement's URL through
 * SchemeRouter and then runs the optional listener, for example so a host dialog can react.
 * setListData copies the given list and refreshes every row.
 */
package com.finance.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.finance.market.common.R;
import com.finance.market.common.model.CommonAgreementInfo;
import com.finance.market.component.scheme.SchemeRouter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议列表：点击打开协议页面，并通知弹窗
 */
public class AgreementListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private View.OnClickListener mListener;
    private List<CommonAgreementInfo.AgreementInfo> mList = new ArrayList<>();

    public AgreementListAdapter(Context context) {
        mContext = context;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setListData(List<CommonAgreementInfo.AgreementInfo> list) {
        mList.clear();
        // Copied into the adapter's own list, so later changes to the caller's list do not show
        // until the next call.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.common_item_action_menu);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonAgreementInfo.AgreementInfo info = mList.get(position);
        holder.setText(R.id.tv_label, info.agreementName);
        // A fresh listener on each bind captures the info for this position, so recycled rows open
        // the right URL; mListener is read at click time, so setListener still applies to rows
        // already bound.
        holder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            SchemeRouter.start(mContext, info.agreementUrl);
            if (mListener != null) {
                mListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
