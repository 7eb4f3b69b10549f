/*
 * Shows at most three cards in a RecyclerView from a list of page content items, each card loading
 * its image from the item's image URL with Glide or falling back to a built-in icon. setData must
 * run before any card appears: it copies the items, builds the card size and 3dp margins shared by
 * every card, and triggers a full rebind. Tapping a card passes the item's link to SchemeRouter.
 */
package com.finance.market.module_home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_home.R;
import com.finance.market.module_home.model.PageContentInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class MainOlderMorePageAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<PageContentInfo> mContentList;
    /**
     * One LayoutParams object built by setData and assigned to every card, so all cards share its
     * size and margins.
     */
    private LinearLayout.LayoutParams mIvBannerLayoutParams;
    private RequestOptions mOptions;

    public MainOlderMorePageAdapter(Context context) {
        mContentList = new ArrayList<>();
        // Placeholder and error use the same icon, so a slow load and a failed load look alike.
        mOptions = new RequestOptions()
                .placeholder(R.mipmap.operation_main_older_more_default_icon)
                .error(R.mipmap.operation_main_older_more_default_icon);
        mContext = context;
    }

    public void setData(List<PageContentInfo> list, int cardViewWidth, int cardViewHeight) {
        mContentList.clear();
        // Copies the caller's items into the adapter's own list; a null list throws from addAll.
        mContentList.addAll(list);
        mIvBannerLayoutParams = new LinearLayout.LayoutParams(cardViewWidth,cardViewHeight);
        mIvBannerLayoutParams.setMargins(ScreenUtils.dip2px(3),ScreenUtils.dip2px(3),
                ScreenUtils.dip2px(3),ScreenUtils.dip2px(3));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, R.layout.operation_main_order_more_page_item_rv);
        setItemClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only happens after setData, because the list and item count stay empty until
        // then, so mIvBannerLayoutParams is already set here.
        PageContentInfo contentInfo = mContentList.get(position);
        if (StringUtils.isNotEmpty(contentInfo.artImageUrl)) {
            Glide.with(mContext).load(contentInfo.artImageUrl).apply(mOptions).into((ImageView) holder.getView(R.id.iv_more_banner));
        } else {
            // Cancels any Glide load still bound to this recycled ImageView, so an earlier image
            // cannot land over the fallback icon set on the next line.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_more_banner));
            holder.setImageResource(R.id.iv_more_banner, R.mipmap.operation_main_older_more_icon);
        }
        View cardView = holder.getView(R.id.item_card_view);
        cardView.setLayoutParams(mIvBannerLayoutParams);
    }

    /**
     * 最大取3个数量
     */
    @Override
    public int getItemCount() {
        // Caps the count: with five items only the first three are shown, and a shorter list shows
        // every item.
        if (mContentList.size() > 3) {
            return 3;
        }
        return mContentList.size();
    }

    private void setItemClickListener(final ViewHolder viewHolder) {
        // Set once per holder when it is created; the position is read at click time because the
        // holder is reused for other items.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder is no longer tied to the data, so
                // positions outside the list are ignored.
                if (position >= 0 && position < mContentList.size()) {
                    String artUrl = mContentList.get(position).artUrl;
                    if (StringUtils.isNotEmpty(artUrl)) {
                        SchemeRouter.start(mContext, artUrl);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
