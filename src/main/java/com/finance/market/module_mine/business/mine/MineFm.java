/*
 * Builds the account tab: a header showing login state and nickname, a total-assets amount that
 * can be masked, a real-name status row, and a menu list of held asset types. onResume calls
 * initUserData, which sets view visibility from the login flag and asks MinePresenter for the
 * asset info; pull-to-refresh repeats that request. loadData takes an AccountInfo, fills the
 * header and passes the asset list to formatMenus, which merges in the coupon entry built in
 * initData. The masking flag lives in AppConfig, and toggling it redraws both the total and the
 * menu.
 */
package com.finance.market.module_mine.business.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.actions.bean.ActionBean;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.view.CircleImageView;
import com.finance.market.business.setting.PrivacySettingAc;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.actions.MineMenuAction;
import com.finance.market.module_mine.adapter.MeMenuAdapter;
import com.finance.market.module_mine.model.AccountInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path = "/mine/MineFm")
public class MineFm extends BaseFm {

    @BindView(R2.id.img_head)
    CircleImageView imgHead;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_nick)
    TextView tvNick;

    @BindView(R2.id.img_eye)
    ImageView imgEye;
    @BindView(R2.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R2.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R2.id.tv_realName)
    TextView tvRealName;
    @BindView(R2.id.img_real_name_arrow)
    ImageView imgRealNameArrow;
    @BindView(R2.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R2.id.swipe_layout)
    CommonSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R2.id.rl_settings)
    RelativeLayout rlSettings;

    /**
     * Built once in initData and appended to the menu on each formatMenus call while the user is
     * logged in. setCouponTotalCount sets its amount text.
     */
    private ActionBean mCouponAction;
    private MeMenuAdapter meMenuAdapter;
    private MinePresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.main_mine_fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initEvents() {
        swipeLayout.setOnRefreshListener(() -> {
            mPresenter.requestAssetsInfo();
        });
        // A long press opens the privacy settings screen only when logging is switched on. It
        // always returns true, which consumes the event so no click follows.
        rlSettings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (LogUtils.isLogOpen) {
                    startAc(PrivacySettingAc.class);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new MinePresenter();
        mPresenter.attachView(MineFm.this);

        meMenuAdapter = new MeMenuAdapter(getActivity());
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMenu.setAdapter(meMenuAdapter);

        // Group 1 matches the group that formatMenus gives to reward-list entries.
        mCouponAction = new ActionBean();
        mCouponAction.setAssetsName("优惠券");
        mCouponAction.setIconRes(R.mipmap.ic_me_coupon);
        mCouponAction.setSchema(SchemeUrlSet.COUPON_HOLD_LIST);
        mCouponAction.setGroupId(1);
    }

    @OnClick({R2.id.rl_settings, R2.id.ll_eye, R2.id.ll_phone_service, R2.id.img_head, R2.id.rl_userInfo, R2.id.ll_real_name})
    public void onViewClicked(View view) {
        // Masking toggles only for a logged-in user. The eye icon is selected while amounts are
        // hidden.
        if (view.getId() == R.id.ll_eye) {
            if (UserConfig.isLogined()) {
                AppConfig.setShowAmount(!AppConfig.isShowAmount());
                imgEye.setSelected(!AppConfig.isShowAmount());
                // Reads the total last stored by the presenter, then masks it if hiding is now on;
                // for example, turning showing off makes the text six asterisks.
                String amount = UserConfig.isLogined() ? mPresenter.getAccountInfo().totalAssetsAmount : "0.00";
                amount = checkShowAmount(amount);
                tvTotalAmount.setText(amount);
                meMenuAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.img_head || view.getId() == R.id.rl_userInfo) {
            if (!UserConfig.isLogined()) {
                SchemeRouter.start(getActivity(), SchemeUrlSet.LOGIN);
            }
        } else if (view.getId() == R.id.rl_settings) {
            if (UserConfig.isLogined()) {
                UserInfoAc.start(getActivity());
            } else {
                SchemeRouter.start(getActivity(), SchemeUrlSet.LOGIN);
            }
        } else if (view.getId() == R.id.ll_phone_service) {
            // A configured help-centre scheme takes priority; with an empty value, the generic
            // consult flow runs with this page's label.
            String onlineCustomerService = AppConfig.getString("key_qyHelpCenter", "");
            if (StringUtils.isNotEmpty(onlineCustomerService)) {
                SchemeRouter.start(getActivity(), onlineCustomerService);
            } else {
                ServiceConsult.consultService(getActivity(), "我的");
            }
        } else if (view.getId() == R.id.ll_real_name) {
            if (!UserConfig.isRealName()) {
                // 未实名
                ARouter.getInstance().build("/login/CertificationAc").navigation();
            }
        }
    }

    /**
     * Returns the amount unchanged when showing is on and a fixed six-asterisk mask otherwise, so
     * the real digits never reach the view while hidden.
     */
    private String checkShowAmount(String amount) {
        return AppConfig.isShowAmount() ? amount : "******";
    }


    /**
     * Runs on every resume so that a login or logout elsewhere is reflected. Logged-out users see
     * the login prompt instead of the nickname, the real-name row and the eye toggle.
     */
    private void initUserData() {
        boolean isLogin = UserConfig.isLogined();
        int loginVisibility = isLogin ? View.GONE : View.VISIBLE;
        tvLogin.setVisibility(loginVisibility);
        VdsAgent.onSetViewVisibility(tvLogin, loginVisibility);
        int nickVisibility = isLogin ? View.VISIBLE : View.GONE;
        tvNick.setVisibility(nickVisibility);
        VdsAgent.onSetViewVisibility(tvNick, nickVisibility);
        int realNameVisibility = isLogin ? View.VISIBLE : View.GONE;
        llRealName.setVisibility(realNameVisibility);
        VdsAgent.onSetViewVisibility(llRealName, realNameVisibility);

        imgEye.setSelected(!AppConfig.isShowAmount());
        imgEye.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // The request is made whether or not the user is logged in.
        mPresenter.requestAssetsInfo();
    }

    public void loadData(AccountInfo accountInfo) {//处理我的页面的数据的
        tvNick.setText(accountInfo.userName);
        // An empty total falls back to 0.00 before masking is applied.
        String amount = StringUtils.isNotEmpty(accountInfo.totalAssetsAmount) ? accountInfo.totalAssetsAmount : "0.00";
        imgEye.setSelected(!AppConfig.isShowAmount());
        tvTotalAmount.setText(AppConfig.isShowAmount() ? amount : "******");
        UserConfig.setCertIdentity(accountInfo.certIdentity);
        if (!UserConfig.isRealName()) {
            tvRealName.setText("前往实名");
            imgRealNameArrow.setVisibility(View.VISIBLE);
        } else {
            tvRealName.setText("已实名");
            imgRealNameArrow.setVisibility(View.GONE);
        }
        formatMenus(accountInfo.holdAssetsList);
    }

    /**
     * With a server list, reward-list entries move into group 1 and named bank or wealth entries
     * get local icons. With no list, a single default entry is used. The coupon entry is appended
     * last when logged in; for example, two server items plus a logged-in user give the adapter
     * three rows.
     */
    private void formatMenus(List<ActionBean> mActionBeans) {
        if (mActionBeans != null) {
            if (mActionBeans.size() > 0) {
                for (ActionBean bean : mActionBeans) {
                    if (bean.getSchema().equals("wealth://rewardList")) {
                        bean.setGroupId(1);

                    }
                    parseAction(bean);
                }
            }
        } else {
            mActionBeans = new ArrayList<>();
            mActionBeans.add(new ActionBean("高端财富", "优质资产尊享服务", R.mipmap.ic_me_bank));
        }
        if (UserConfig.isLogined()) {
            mActionBeans.add(mCouponAction);
        }
        meMenuAdapter.setData(mActionBeans);
    }

    /**
     * Only two asset names get a local icon; all others keep the icon they already carry. The
     * action built at the end goes back to the caller.
     */
    private BaseAction parseAction(ActionBean bannerBean) {
        if ((bannerBean.getAssetsName()).equals("银行精选")) {
            bannerBean.setIconRes(R.mipmap.ic_me_bank);
        } else if ((bannerBean.getAssetsName()).equals("高端财富")) {
            bannerBean.setIconRes(R.mipmap.ic_me_product);
        }

        return new MineMenuAction(getActivity(), bannerBean);
    }


    @Override
    public void onResume() {
        super.onResume();
        initUserData();
    }

    /**
     * Stops the refresh spinner before the base class hides its own loading state. The null check
     * covers calls made before the views are bound.
     */
    @Override
    public void hideLoading() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        super.hideLoading();
    }

    /**
     * A count that converts to zero shows the none-available text, and any other count shows as
     * given; for example, "0" gives the placeholder and "3" gives "3".
     */
    public void setCouponTotalCount(String count) {
        if (mCouponAction != null) {
            if (NumberUtils.toInteger(count) == 0) {
                mCouponAction.setAssetsAmount("暂无可用");
            } else {
                mCouponAction.setAssetsAmount(count);
            }
            meMenuAdapter.notifyDataSetChanged();
        }
    }
}
