/*
 * Shows the user's bank cards as a RecyclerView list followed by one add-card footer row, and
 * turns taps into presenter calls. setListData rebuilds a single mixed list of BankCardInfo items
 * plus a trailing String sentinel. getItemViewType tells the two apart by runtime type, and that
 * drives both layout choice and binding. The row at position 0 shows the default-logo view and
 * ignores taps, while tapping any other card asks for confirmation before the presenter changes
 * the default card. The footer greys out and refuses taps once five cards are present.
 */
package com.finance.market.module_mine.adapter.bankcard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.DialogUtils;
import com.bank.baseframe.widgets.baseDialog.bean.DialogBean;
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonDialog;
import com.bank.baseframe.widgets.baseDialog.interfaces.OnDialogSelectListener;
import com.bumptech.glide.Glide;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.business.bankcard.BankCardListPresenter;
import com.finance.market.module_mine.model.bankcard.BankCardInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Empty until setListData runs; afterwards it holds the cards followed by exactly one String
     * footer. It is typed as Object so both kinds fit, and every BankCardInfo cast elsewhere
     * depends on the footer being the only String.
     */
    private List<Object> mListData = new ArrayList<>();

    private Context mContext;
    private BankCardListPresenter mPresenter;

    public BankCardListAdapter(Context context, BankCardListPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    /**
     * The footer is appended even for a null or empty list, so the add-card row always shows and
     * the list then has one item. Only the footer's type matters to getItemViewType, not its text.
     */
    public void setListData(List<BankCardInfo> newList) {
        mListData.clear();
        if (ArraysUtils.isNotEmpty(newList)) {
            mListData.addAll(newList);
        }
        mListData.add("addBankCardFoot");
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, getItemViewLayoutResId(viewType));
        setItemClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type 0 rows are cards, so the cast is valid; type 1 is the footer.
        if (getItemViewType(position) == 0) {
            convertBankCardItem(holder, (BankCardInfo) mListData.get(position), position);
        } else {
            convertAddBankCardItem(holder);
        }
    }

    private void convertBankCardItem(ViewHolder holder, BankCardInfo itemInfo, int position) {
        View defaultLogo = holder.getView(R.id.tv_default_logo);
        // Other positions use GONE, so a recycled holder does not keep a badge it showed at
        // position 0.
        int defaultLogoVisibility = position == 0 ? View.VISIBLE : View.GONE;
        defaultLogo.setVisibility(defaultLogoVisibility);
        VdsAgent.onSetViewVisibility(defaultLogo, defaultLogoVisibility);
        holder.setText(R.id.tv_bank_name, itemInfo.bankName);
        holder.setText(R.id.tv_bank_card_num_suf, itemInfo.getBankCardNumSuf());

        // Backgrounds cycle by position: position 0 gives (0+1)%3 = 1, red; 1 gives 2, blue; 2
        // gives 0, green; 3 wraps back to red.
        int loopIndex = (position + 1) % 3;
        if (loopIndex == 1) {
            holder.setImageResource(R.id.iv_item_bg, R.mipmap.mine_bank_card_item_bg_red);
        } else if (loopIndex == 2) {
            holder.setImageResource(R.id.iv_item_bg, R.mipmap.mine_bank_card_item_bg_blue);
        } else {
            holder.setImageResource(R.id.iv_item_bg, R.mipmap.mine_bank_card_item_bg_green);
        }

        // Without a URL, Glide is skipped and the logo view is hidden with INVISIBLE, which keeps
        // its layout space.
        if (StringUtils.isNotEmpty(itemInfo.bankLogoUrl)) {
            Glide.with(mContext).load(itemInfo.bankLogoUrl).into((ImageView)holder.getView(R.id.iv_bank_logo));
            holder.setVisible(R.id.iv_bank_logo, View.VISIBLE);
        } else {
            holder.setVisible(R.id.iv_bank_logo, View.INVISIBLE);
        }
    }

    private void convertAddBankCardItem(ViewHolder holder) {
        // at most 5 bound cards (the footer item is not counted)
        if (mListData.size() - 1 >= 5) {
            // The disabled colour is the normal text colour with 0x66 alpha, paired with a grey
            // icon.
            holder.setTextColor(R.id.tv_add_bank_card, Color.parseColor("#661D1F29"));
            holder.setImageResource(R.id.iv_add, R.mipmap.mine_bank_card_item_item_add_icon_grey);
        } else {
            holder.setTextColor(R.id.tv_add_bank_card, Color.parseColor("#1D1F29"));
            holder.setImageResource(R.id.iv_add, R.mipmap.mine_bank_card_item_item_add_icon);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mListData.get(position) instanceof String) {
            return 1;
        }
        return 0;
    }

    private int getItemViewLayoutResId(int viewType) {
        if (viewType == 1) {
            //底部添加银行卡
            return R.layout.mine_bank_card_list_item_add_bank;
        }
        //普通项
        return R.layout.mine_bank_card_list_item;
    }

    private void setItemClickListener(ViewHolder holder) {
        holder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // getAdapterPosition returns -1 when the holder is unbound, and the size check also
            // covers a list that changed since layout.
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= mListData.size()) {
                return;
            }

            // Position 0 is excluded, so tapping the current default card opens no dialog.
            if (getItemViewType(position) == 0 && position != 0) {
                showConfirmDialog((BankCardInfo)mListData.get(position));
            } else if (getItemViewType(position) == 1) {
                // The same five-card limit as in convertAddBankCardItem applies here. At the
                // limit, a toast says the binding limit is reached and the presenter is not
                // called.
                if (mListData.size() - 1 >= 5) {
                    ToastUtils.getInstance().show("已达到绑卡上限");
                } else {
                    mPresenter.clickAddBankCard();
                }
            }
        });
    }

    /**
     * Asks whether to make this card the default. Only the OK callback calls
     * requestChangeBankCard; cancelling does nothing in this adapter.
     */
    private void showConfirmDialog(BankCardInfo bankCardInfo) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setTitle("提示");
        dialogBean.setContent("是否将本卡设置为默认卡");
        dialogBean.setBtnTextOk("确认");
        dialogBean.setBtnTextCancel("取消");
        DialogUtils.getInstance().setDialog(new CommonDialog(mContext))
                .setDialogBean(dialogBean)
                .setOnDialogSelectListener(new OnDialogSelectListener() {
                    @Override
                    public void onOkClicked() {
                        mPresenter.requestChangeBankCard(bankCardInfo);
                    }
                }).show();
    }
}
