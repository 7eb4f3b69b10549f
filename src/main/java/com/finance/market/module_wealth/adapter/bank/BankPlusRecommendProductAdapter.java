/*
 * Displays recommended products as fixed-width cards, each about half the screen wide. setListData
 * copies the items and computes a shared width template. onBindViewHolder applies that width with
 * margins that depend on the card's position, then fills in the name, rates, button text and
 * activity tag. A tap resolves the card's current position and passes the product to
 * onProductClick, which opens its scheme or shows its toast.
 */
package com.finance.market.module_wealth.adapter.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐产品列表适配器
 *
 */
public class BankPlusRecommendProductAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;

    /**
     * Template holding only the computed card width and WRAP_CONTENT height; it is built in
     * setListData and only read on bind, where a fresh LayoutParams is made from it.
     */
    private RelativeLayout.LayoutParams mItemParams;

    private List<WealthProductInfo> mListData = new ArrayList<>();

    public BankPlusRecommendProductAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置列表数据
     */
    public void setListData(List<WealthProductInfo> listData) {
        ALog.d("setListData listData.size:"+(listData == null ? 0 : listData.size()));
        mListData.clear();
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.addAll(listData);
            // Two cards fill the screen width minus 50dp of margins; for example, if dip2px(50f)
            // gives 150px on a 1080px screen, each card is (1080 - 150) / 2 = 465px.
            int itemWidth = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(50f)) / 2f);
            // Built only when items arrive; binding happens only when rows exist, so an empty list
            // never reads the template.
            mItemParams = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, R.layout.intebid_bank_plus_recommend_product_list_item);
        setItemClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //推荐产品列表
        WealthProductInfo productInfo = mListData.get(position);
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(mItemParams.width, mItemParams.height);
        // The first card gets 10dp on its outer edge and 5dp inside, the last card the mirror
        // image, and middle cards 5dp on each side, giving 10dp at both list edges and 10dp
        // between neighbours; a single-item list takes the first-card margins.
        if (position == 0) {
            itemParams.setMargins(ScreenUtils.dip2px(10f),0,ScreenUtils.dip2px(5f),0);
        } else if (position == mListData.size() - 1) {
            itemParams.setMargins(ScreenUtils.dip2px(5f),0,ScreenUtils.dip2px(10f),0);
        } else {
            itemParams.setMargins(ScreenUtils.dip2px(5f),0,ScreenUtils.dip2px(5f),0);
        }
        // Each card gets its own LayoutParams, sized from the shared template and margined on each bind.
        holder.getView(R.id.rl_item).setLayoutParams(itemParams);

        //产品名称
        holder.setText(R.id.tv_name,productInfo.title);
        // INVISIBLE rather than GONE keeps the card's layout space when the title is empty.
        holder.setVisible(R.id.tv_name, StringUtils.isNotEmpty(productInfo.title) ? View.VISIBLE : View.INVISIBLE);
        //基础利率
        holder.setText(R.id.tv_rate, productInfo.rate);
        //奖励利率
        if (StringUtils.isNotEmpty(productInfo.increaseRate)) {
            // The percent sign follows the base rate shown in tv_rate, so a bonus renders as "%+"
            // followed by the bonus value and no bonus renders as a bare "%"; this is why the view
            // is always made visible.
            holder.setText(R.id.tv_increase_rate, "%+"+productInfo.getIncreaseRate());
        }else {
            holder.setText(R.id.tv_increase_rate,"%");
        }
        holder.setVisible(R.id.tv_increase_rate, View.VISIBLE);
        //产品总利率描述文案
        holder.setText(R.id.tv_rate_title, productInfo.rateTitle);
        //状态描述文案
        holder.setText(R.id.tv_state_action, productInfo.btnDesc);
        holder.setVisible(R.id.tv_state_action, StringUtils.isNotEmpty(productInfo.btnDesc) ? View.VISIBLE : View.INVISIBLE);
        //活动标签
        if (StringUtils.isNotEmpty(productInfo.actUrl)) {
            // The tag image loads only when actUrl is set; otherwise the view is hidden, so a
            // recycled card does not show a previous product's tag.
            Glide.with(mContext).load(productInfo.actUrl).into((ImageView) holder.getView(R.id.iv_activity_tag));
            holder.setVisible(R.id.iv_activity_tag, true);
        } else {
            holder.setVisible(R.id.iv_activity_tag, false);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    private void setItemClickListener(ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The enter and exit calls bracket the handling; the exit call runs whether or not
                // the position check passes.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read on each tap because the listener is attached once at
                // creation; the range check skips taps made while there is no current position.
                int pos = viewHolder.getAdapterPosition();
                if (pos >= 0 && pos < mListData.size()) {
                    onProductClick(mListData.get(pos));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Public, so other code can trigger the same action; a null product is ignored, jumpUrl wins
     * over toastMsg, and with neither set nothing happens.
     */
    public void onProductClick(WealthProductInfo productInfo) {
        if (productInfo == null) {
            return;
        }
        ALog.d("onProductClick scheme:" + productInfo.jumpUrl);
        if (StringUtils.isNotEmpty(productInfo.jumpUrl)) {
            SchemeRouter.start(mContext, productInfo.jumpUrl);//跳转产品详情
        } else if (StringUtils.isNotEmpty(productInfo.toastMsg)) {
            ToastUtils.getInstance().show(productInfo.toastMsg);
        }
    }
}
