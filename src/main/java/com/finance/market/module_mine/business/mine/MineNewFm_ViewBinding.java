/*
 * Binds the views of the MineNewFm fragment's layout to its fields and clears them again. The
 * constructor looks up each view by id under a root view and stores it in the fragment, and
 * unbind() sets the same fields back to null. Constructing the binding must come before the
 * fragment touches these fields, and unbind() may run once per binding.
 */
package com.finance.market.module_mine.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_mine.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind(), so a second unbind() can be detected.
 */
public class MineNewFm_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null once unbind() has run, which marks the
   * binding as spent.
   */
  private MineNewFm target;

  @UiThread
  public MineNewFm_ViewBinding(MineNewFm target, View source) {
    this.target = target;

    // Each call casts to the declared class, so a layout whose view with this id is not a
    // SwipeRefreshLayout fails here, before any later field is set.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlUnLogin = Utils.findRequiredViewAsType(source, R.id.rl_un_login, "field 'rlUnLogin'", LinearLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.ivUnRealName = Utils.findRequiredViewAsType(source, R.id.iv_un_real_name, "field 'ivUnRealName'", ImageView.class);
    target.ivUnRealNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_un_real_name_arrow, "field 'ivUnRealNameArrow'", ImageView.class);
    target.tvRealNameState = Utils.findRequiredViewAsType(source, R.id.tv_real_name_state, "field 'tvRealNameState'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.rlAsset = Utils.findRequiredViewAsType(source, R.id.rl_asset, "field 'rlAsset'", RelativeLayout.class);
    target.tvAssetTitle = Utils.findRequiredViewAsType(source, R.id.tv_asset_title, "field 'tvAssetTitle'", TextView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    // The asset and income values use DINTextView rather than a plain TextView, so the layout must
    // declare that widget type for these two ids.
    target.tvTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'tvTotalAsset'", DINTextView.class);
    target.tvTotalIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_income_title, "field 'tvTotalIncomeTitle'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", DINTextView.class);
    target.clUnLoginAsset = Utils.findRequiredViewAsType(source, R.id.cl_un_login_asset, "field 'clUnLoginAsset'", ConstraintLayout.class);
    target.ivUnLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_un_login_bg, "field 'ivUnLoginBg'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rvInvest = Utils.findRequiredViewAsType(source, R.id.rv_invest, "field 'rvInvest'", RecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first so it can be checked and then cleared before any view
    // field is touched.
    MineNewFm target = this.target;
    // A second unbind() fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes the binding unusable from this point,
    // even if a later line throws.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to the old views; code that uses these fields after this point will hit nulls.
    target.swipeRefreshLayout = null;
    target.rlUnLogin = null;
    target.rlLogin = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.ivGrade = null;
    target.llRealName = null;
    target.ivUnRealName = null;
    target.ivUnRealNameArrow = null;
    target.tvRealNameState = null;
    target.ivSetting = null;
    target.rlAsset = null;
    target.tvAssetTitle = null;
    target.ivEye = null;
    target.tvTotalAsset = null;
    target.tvTotalIncomeTitle = null;
    target.tvTotalIncome = null;
    target.clUnLoginAsset = null;
    target.ivUnLoginBg = null;
    target.tvLogin = null;
    target.rvInvest = null;
    target.rvMenu = null;
    target.banner = null;
    target.llService = null;
  }
}
