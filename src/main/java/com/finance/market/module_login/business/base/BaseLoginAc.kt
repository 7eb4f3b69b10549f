/*
 * Base for login screens. ARouter fills each screen's routed fields from the launching intent.
 * While the screen is alive, it listens on the default EventBus for login-status events. Loading
 * indicators go to the next button that a subclass supplies, or to the base activity's indicator
 * when there is none.
 */
package com.finance.market.module_login.business.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.bank.baseframe.base.mvvm.BaseBindingActivity
import com.bank.baseframe.base.mvvm.BaseViewModel
import com.finance.market.event.LoggingStatusEvent
import com.finance.market.module_login.widgets.LoadingTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseLoginAc<T : BaseViewModel, K : ViewDataBinding> : BaseBindingActivity<T, K>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the routed fields already hold their intent
        // values before any code the base activity runs during creation.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // This registration is paired with the unregister in onDestroy; without that pairing the
        // bus would keep delivering to, and referencing, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggingStatusEvent?) {
        // Statuses 1 and 4 both close this screen; a null event or any other status leaves it
        // open.
        if (event != null) {
            if (event.status == 1) {
                finish()
            } else if (event.status == 4) {
                finish()
            }
        }
    }

    /**
     * Returning null makes showLoading and hideLoading fall back to the base activity's own
     * loading display.
     */
    abstract fun getNextButton(): LoadingTextView?

    override fun showLoading() {
        val nextButton = getNextButton()
        if (nextButton != null) {
            nextButton.showLoading()
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        val nextButton = getNextButton()
        if (nextButton != null) {
            nextButton.hideLoading()
        } else {
            super.hideLoading()
        }
    }
}
