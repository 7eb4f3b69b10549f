/*
 * Binds UserInfoAc's views and its two click handlers, and removes them again. The constructor
 * fills five view fields and routes clicks on the header and logout views to onViewClicked();
 * unbind() clears the fields and detaches those listeners. A binding can be unbound only once.
 */
package com.finance.market.module_mine.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.finance.market.module_mine.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserInfoAc_ViewBinding implements Unbinder {
  private UserInfoAc target;

  /**
   * The clicked views are kept so that unbind() can remove their listeners.
   */
  private View llHeadView;

  private View tvLogoutView;

  @UiThread
  public UserInfoAc_ViewBinding(UserInfoAc target) {
    // With no root view given, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAc_ViewBinding(final UserInfoAc target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // The lookup text names the method, so a missing header view reports that onViewClicked cannot
    // be bound.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    // DebouncingOnClickListener drops a second click made in quick succession, so a fast double
    // tap does not open the logout dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each click is wrapped in enter and exit calls to the NBS agent so that it can time the
        // handler.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAc target = this.target;
    // A second call fails here, before llHeadView, which is already null by then, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvNick = null;
    target.llBankCard = null;
    target.tvBindState = null;
    target.rvMenu = null;

    // Removing the listeners drops the anonymous listeners' hold on the target activity.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
