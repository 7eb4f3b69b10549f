/*
 * Lets a settings row switch the app between two test backends and production. The shown
 * environment comes from BaseConstant's current base URL via getSelectIndex; a click opens a
 * single-choice dialog, and picking a different entry runs setSelectIndex, which updates
 * BaseConstant, the label, the Retrofit global domain, AppConfig and the listener, then logs out a
 * signed-in user.
 */
package com.finance.market.actions.setting;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.actions.base.IActionListener;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;
import com.finance.market.event.LoggingStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class RunModelSetAction extends BaseAction {

    /**
     * Labels in index order 0, 1, 2, matching the indices returned by getSelectIndex and handled
     * by setSelectIndex.
     */
    private String[] items = {"一测","二测", "线上"};
    private int selectIndex;
    public RunModelSetAction(Context context, IActionListener listener) {
        super(context, listener);
        bean.setAssetsName("当前运行环境");
        int selectIndex = getSelectIndex();
        // An unrecognised base URL gives -1, so no environment label is set.
        if(selectIndex >= 0 && selectIndex<=2){
            bean.setAssetsAmount(items[selectIndex]);
        }
    }

    @Override
    public void onClick() {
        // Refreshed before the dialog opens so the callback compares the tapped entry with the
        // environment in force now.
        selectIndex=getSelectIndex();
        new MaterialDialog.Builder(context)
                .title("选择运行环境")
                .positiveText("确认")
                .items(items)
                .itemsCallbackSingleChoice(getSelectIndex(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Tapping the active entry changes nothing; with index 2 active, tapping 2
                        // is ignored while tapping 0 switches to the first test server.
                        if (which != selectIndex) {
                            setSelectIndex(which);
                        }
                        return true;
                    }
                })
                .show();
    }

    // Maps the current base URL to its index in items, or -1 if unknown
    private int getSelectIndex() {
        String appRunUrl = BaseConstant.getAppRunUrl();
        if(StringUtils.isEquals("http://api-test1.company.example", appRunUrl)){
            return 0;
        }else if(StringUtils.isEquals("http://api-test2.company.example", appRunUrl)){
            return 1;
        }else if(StringUtils.isEquals("https://app.company.example", appRunUrl)){
            return 2;
        }else{
            return -1;
        }
    }

    private void setSelectIndex(int which) {
        // Starts as the production URL, which the else branch keeps for any index other than 0 or
        // 1.
        String baseUrlDebug = "https://app.company.example";
        if (which == 0) {
            BaseConstant.setRunModel("http://api-test1.company.example");
            baseUrlDebug = "http://api-test1.company.example";
        } else if(which == 1){
            BaseConstant.setRunModel("http://api-test2.company.example");
            baseUrlDebug = "http://api-test2.company.example";
        }else{
            BaseConstant.setRunModel("https://app.company.example");
        }
        bean.setAssetsAmount(items[which]);

        if (StringUtils.isNotEmpty(baseUrlDebug)) {
            RetrofitUrlManager.getInstance().setGlobalDomain(baseUrlDebug);
        }
        // Persists the chosen base URL under set_run_model.
        AppConfig.putString("set_run_model", baseUrlDebug);
        if (listener != null) {
            listener.action(baseUrlDebug);
        }
        // A signed-in user is cleared, LoggingStatusEvent(0) is posted and the login route opens,
        // so the user signs in again against the newly selected server.
        if (UserConfig.isLogined()) {
            UserConfig.clearUserInfo();
            EventBus.getDefault().post(new LoggingStatusEvent(0));
            ARouter.getInstance().build("/login/LoginAc").navigation(context);
        }
    }
}
