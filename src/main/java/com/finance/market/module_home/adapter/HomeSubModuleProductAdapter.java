/*
 * Shows the home page's recommended products in a RecyclerView, using one of two row layouts.
 * setData stores a group id and a private copy of the products. getItemViewType uses the group and
 * position to give the first product of group 5 the conspicuous layout and every other row the
 * normal one. onCreateViewHolder builds the matching holder and attaches one click listener that
 * opens the product's jumpUrl through SchemeRouter. onBindViewHolder then hands each product to
 * its holder through ProductInterface, and the holder formats the rate, amount and time-limit text
 * with FontCacheHelper.
 */
package com.finance.market.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_home.R;
import com.finance.market.module_home.databinding.HomeModuleProductConspicuousItemBinding;
import com.finance.market.module_home.databinding.HomeModuleProductNormalItemBinding;
import com.finance.market.module_home.model.HomeSubModuleProduct;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页产品推荐
 */
public class HomeSubModuleProductAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list and setData refills it in place, so the caller can change its own
     * list afterwards without changing what is shown.
     */
    private List<HomeSubModuleProduct> products = new ArrayList<>();
    /**
     * Group id of the current data. Together with position it decides the view type, so it must be
     * set before RecyclerView asks for types; setData sets it before notifying.
     */
    private int groupId;

    /**
     * View type numbers returned by getItemViewType and checked in onCreateViewHolder; the two
     * values only need to differ.
     */
    private final int VIEW_TYPE_CONSPICUOUS = 0;
    private final int VIEW_TYPE_NORMAL = 1;

    public HomeSubModuleProductAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置商品
     *
     * @param groupId, 分组
     * @param products, 商品
     */
    public void setData(int groupId, List<HomeSubModuleProduct> products) {
        // The group is stored before notifying because the view types computed during the refresh
        // depend on it.
        this.groupId = groupId;
        // Clearing first means that when ArraysUtils.isNotEmpty rejects the argument, the adapter
        // shows no rows rather than the old ones.
        this.products.clear();
        if (ArraysUtils.isNotEmpty(products)) {
            this.products.addAll(products);
        }
        // Rebinds every row and recomputes every view type, because a change of groupId can change
        // which layout row 0 uses.
        notifyDataSetChanged();
    }


    /**
     * Example: group 5 with three products gives types 0, 1, 1; any other group gives 1 for every
     * row, so the conspicuous layout appears at most once per data set.
     */
    @Override
    public int getItemViewType(int position) {
        // 分组5的第一个商品显眼展示
        if (groupId == 5 && position == 0) {
            return VIEW_TYPE_CONSPICUOUS;
        }
        return VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == VIEW_TYPE_CONSPICUOUS) {
            holder = new ConspicuousProductHolder(parent);
        } else {
            holder = new NormalProductHolder(parent);
        }

        ViewHolder finalHolder = holder;
        // One listener is set per holder when it is created. It looks up the row at click time, so
        // it stays correct after the holder is recycled to another position.
        holder.getConvertView().setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // getAdapterPosition returns -1 (NO_POSITION) while a holder is being removed or
            // waiting for layout, and setData may have replaced the list since, so the bounds
            // check keeps products.get from throwing.
            int position = finalHolder.getAdapterPosition();
            if (position < 0 || position >= products.size()) {
                return;
            }
            String jumpUrl = products.get(position).jumpUrl;
            // A row without a jumpUrl still takes the click but does nothing.
            if (StringUtils.isNotEmpty(jumpUrl)) {
                SchemeRouter.start(mContext, jumpUrl);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A holder that does not implement ProductInterface is left unbound; both holders created
        // in onCreateViewHolder implement it.
        HomeSubModuleProduct product = products.get(position);
        if (holder instanceof HomeSubModuleProductAdapter.ProductInterface) {
            ((HomeSubModuleProductAdapter.ProductInterface) holder).setData(product, position);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * 普通商品
     */
    class NormalProductHolder extends ViewHolder implements ProductInterface {
        private HomeModuleProductNormalItemBinding itemBinding;
        private Context context;

        /**
         * Inflates the normal row without attaching it to parent, because RecyclerView attaches it
         * itself, then binds the generated binding to that view. context is the view's own
         * context, used for the color lookups in setData.
         */
        public NormalProductHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_product_normal_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
            context = getConvertView().getContext();
        }

        @Override
        public void setData(HomeSubModuleProduct product, int position) {
            itemBinding.tvProductName.setText(product.title);
            // Visibility is set in both directions on every bind because holders are reused; a row
            // with a periodCode must not leave its label showing on a later row that has none.
            int periodCodeVisibility = StringUtils.isEmpty(product.periodCode) ? View.GONE : View.VISIBLE;
            itemBinding.tvPeriodCode.setVisibility(periodCodeVisibility);
            // Each visibility change in these holders is also passed to VdsAgent with the same
            // value.
            VdsAgent.onSetViewVisibility(itemBinding.tvPeriodCode, periodCodeVisibility);
            itemBinding.tvPeriodCode.setText("-" + product.periodCode);

            itemBinding.ivActivity.setVisibility(StringUtils.isNotEmpty(product.tagImageUrl) ? View.VISIBLE : View.GONE);
            if (StringUtils.isNotEmpty(product.tagImageUrl)) {
                Glide.with(getConvertView().getContext()).load(product.tagImageUrl).into(itemBinding.ivActivity);
            }

            // With an increase, the suffix embeds it: rate "5.2" and increaseRate "1.0" pass
            // "%+1.0%" as the second argument. Without one, the suffix is just "%".
            if (StringUtils.isNotEmpty(product.increaseRate)) {
                itemBinding.tvRate.setText(FontCacheHelper.getFormatMultiString(
                        product.rate, "%+" + product.increaseRate + "%", 28, 20, true));
            } else {
                itemBinding.tvRate.setText(FontCacheHelper.getFormatMultiString(
                        product.rate, "%", 28, 20, true));
            }
            itemBinding.tvRateDes.setText(product.rateDesc);
            int rateMarkVisibility = StringUtils.isEmpty(product.rateMark) ? View.GONE : View.VISIBLE;
            itemBinding.tvReteMark.setVisibility(rateMarkVisibility);
            VdsAgent.onSetViewVisibility(itemBinding.tvReteMark, rateMarkVisibility);
            itemBinding.tvReteMark.setText(product.rateMark);

            // 根据数据源来确定显示数据
            if (StringUtils.isNotEmpty(product.minAmount)) {
                // A minimum amount shows the amount and its description and hides btnGoLoan; the
                // else branch does the reverse, so each row shows exactly one of the two.
                itemBinding.tvAmountMin.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemBinding.tvAmountMin, View.VISIBLE);
                itemBinding.tvAmountMinDes.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemBinding.tvAmountMinDes, View.VISIBLE);
                itemBinding.btnGoLoan.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemBinding.btnGoLoan, View.GONE);
                // Value and unit are joined before formatting, for example "500" and "k" become
                // "500k". The 18 sp and 13 sp sizes, converted to pixels, and two colors are
                // passed to getFormatAmount.
                String min = product.minAmount + product.minAmountUnit;
                CharSequence minSS = FontCacheHelper.getFormatAmount(min,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvAmountMin.setText(minSS);
                itemBinding.tvAmountMinDes.setText(product.minAmountDesc);

                // The time limit is formatted the same way in both branches, so tvLimitTime is
                // filled whichever branch runs.
                String limit = product.timeLimit + product.timeLimitUnit;
                CharSequence limitSS = FontCacheHelper.getFormatAmount(limit,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvLimitTime.setText(limitSS);
                itemBinding.tvLimitTimeDes.setText(product.timeLimitDesc);
            } else {
                itemBinding.tvAmountMin.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemBinding.tvAmountMin, View.GONE);
                itemBinding.tvAmountMinDes.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemBinding.tvAmountMinDes, View.GONE);
                itemBinding.btnGoLoan.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemBinding.btnGoLoan, View.VISIBLE);

                String limit = product.timeLimit + product.timeLimitUnit;
                CharSequence limitSS = FontCacheHelper.getFormatAmount(limit,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvLimitTime.setText(limitSS);
                itemBinding.tvLimitTimeDes.setText(product.timeLimitDesc);
            }
            // The button text is set even when the button is hidden, so it is already correct if a
            // later bind shows the button.
            itemBinding.btnGoLoan.setText(product.actionTitle);
        }
    }

    /**
     * 显眼商品
     */
    class ConspicuousProductHolder extends ViewHolder implements ProductInterface {
        private HomeModuleProductConspicuousItemBinding itemBinding;
        private Context context;

        /**
         * Built the same way as NormalProductHolder, but with the conspicuous layout.
         */
        public ConspicuousProductHolder(ViewGroup parent) {
            super(parent.getContext(), inflater.inflate(R.layout.home_module_product_conspicuous_item, parent, false));
            itemBinding = DataBindingUtil.bind(getConvertView());
            context = getConvertView().getContext();
        }

        @Override
        public void setData(HomeSubModuleProduct product, int position) {
            itemBinding.tvProductName.setText(product.title);
            int periodCodeVisibility = StringUtils.isEmpty(product.periodCode) ? View.GONE : View.VISIBLE;
            itemBinding.tvPeriodCode.setVisibility(periodCodeVisibility);
            VdsAgent.onSetViewVisibility(itemBinding.tvPeriodCode, periodCodeVisibility);
            itemBinding.tvPeriodCode.setText("-" + product.periodCode);

            // This layout reads activityImageUrl, whereas the normal row reads tagImageUrl.
            itemBinding.ivActivity.setVisibility(StringUtils.isNotEmpty(product.activityImageUrl) ? View.VISIBLE : View.GONE);
            if (StringUtils.isNotEmpty(product.activityImageUrl)) {
                Glide.with(getConvertView().getContext()).load(product.activityImageUrl).into(itemBinding.ivActivity);
            }

            if (StringUtils.isNotEmpty(product.increaseRate)) {
                itemBinding.tvRate.setText(FontCacheHelper.getFormatMultiString(
                        product.rate, "%+" + product.increaseRate + "%", 28, 20, true));
            } else {
                itemBinding.tvRate.setText(FontCacheHelper.getFormatMultiString(
                        product.rate, "%", 28, 20, true));
            }
            itemBinding.tvRateDes.setText(product.rateDesc);
            int rateMarkVisibility = StringUtils.isEmpty(product.rateMark) ? View.GONE : View.VISIBLE;
            itemBinding.tvReteMark.setVisibility(rateMarkVisibility);
            VdsAgent.onSetViewVisibility(itemBinding.tvReteMark, rateMarkVisibility);
            itemBinding.tvReteMark.setText(product.rateMark);

            // Here each description is placed inline before its value instead of in a separate
            // view: minAmountDesc "From", minAmount "500" and unit "k" give "From 500k".
            if (StringUtils.isNotEmpty(product.minAmount)) {
                String min = product.minAmountDesc + " " + product.minAmount + product.minAmountUnit;
                CharSequence minSS = FontCacheHelper.getFormatAmount(min,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvAmountMin.setText(minSS);

                String limit = product.timeLimitDesc + " " + product.timeLimit + product.timeLimitUnit;
                CharSequence limitSS = FontCacheHelper.getFormatAmount(limit,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvLimitTime.setText(limitSS);
            } else {
                // Without a minimum amount the two views swap roles: the formatted time limit goes
                // into tvAmountMin, and tvLimitTime shows only timeLimitDesc.
                String limit = product.timeLimit + product.timeLimitUnit;
                CharSequence limitSS = FontCacheHelper.getFormatAmount(limit,
                        ScreenUtils.sp2px(mContext, 18), ScreenUtils.sp2px(mContext, 13),
                        context.getResources().getColor(R.color.color_51545B),
                        context.getResources().getColor(R.color.color_85858E));
                itemBinding.tvAmountMin.setText(limitSS);
                itemBinding.tvLimitTime.setText(product.timeLimitDesc);
            }

            // 已登录并且已实名，绑卡的话，按钮显示实色
            if (UserConfig.isLogined() && UserConfig.isRealName() && UserConfig.isBindCard()) {
                // Both branches set the background and text color, so a reused holder never keeps
                // the style of an earlier user state. The check runs at bind time, so a change in
                // login, real-name or card state shows only after the next rebind.
                itemBinding.btnGoLoan.setBackgroundResource(R.drawable.selector_btn_main_plain);
                itemBinding.btnGoLoan.setTextColor(getConvertView().getContext().getResources().getColor(R.color.white));
            } else {
                itemBinding.btnGoLoan.setBackgroundResource(R.drawable.shape_btn_red_stroke_transparent_bg_normal);
                itemBinding.btnGoLoan.setTextColor(getConvertView().getContext().getResources().getColor(R.color.color_red_EB2613));
            }
            itemBinding.btnGoLoan.setText(product.actionTitle);
        }
    }

    /**
     * Common binding entry point that lets onBindViewHolder pass a product and its position to
     * either holder without checking the holder's concrete class.
     */
    interface ProductInterface {
        void setData(HomeSubModuleProduct product, int position);
    }
}
