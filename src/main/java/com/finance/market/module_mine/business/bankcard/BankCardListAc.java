/*
 * Shows the bank cards in a vertical RecyclerView: initData attaches a presenter, gives it to the
 * adapter and asks it for the list, and setListData forwards a list to the adapter. Each
 * BankCardBindEvent triggers a fresh request on the main thread.
 */
package com.finance.market.module_mine.business.bankcard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.adapter.bankcard.BankCardListAdapter;
import com.finance.market.module_mine.event.BankCardBindEvent;
import com.finance.market.module_mine.model.bankcard.BankCardInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;

/**
 * 我的银行卡：默认卡在首位，可切换默认卡、添加银行卡
 */
public class BankCardListAc extends BaseTitleAc {
    @BindView(R2.id.rv_bank_card)
    RecyclerView rvBankCard;

    private BankCardListPresenter mPresenter;
    private BankCardListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_bank_card_list_ac;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        setTitle("我的银行卡");
        mPresenter = new BankCardListPresenter();
        mPresenter.attachView(this);
        mAdapter = new BankCardListAdapter(this, mPresenter);
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.setAdapter(mAdapter);
        mPresenter.requestBankCardList();
        // Registration comes after the first request, so an event posted before this line is
        // missed and only a later event triggers a reload.
        EventBus.getDefault().register(this);
    }

    public void setListData(List<BankCardInfo> list) {
        mAdapter.setListData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankCardBindEvent event) {
        mPresenter.requestBankCardList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
