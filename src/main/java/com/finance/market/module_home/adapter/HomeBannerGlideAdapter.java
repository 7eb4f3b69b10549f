/*
 * Binds home-page banner images, first adjusting sub-module image items and attaching a click
 * handler that routes to each item's jumpUrl before handing the rest of the binding to the
 * Glide-based base adapter.
 */
package com.finance.market.module_home.adapter;

import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_home.model.HomeSubModuleImageType;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class HomeBannerGlideAdapter<T extends BannerInfo> extends BannerGlideImageAdapter<T> {

  public HomeBannerGlideAdapter(List<T> mDatas) {
    this(mDatas, 1);
  }

  public HomeBannerGlideAdapter(List<T> mDatas, int scaleType) {
    super(mDatas, scaleType);
  }

  @Override
  public void onBindView(ImageHolder holder, T info, int position, int size) {
    //首页子模块图片使用 imageUrl 作为展示地址
    if (info instanceof HomeSubModuleImageType) {
      HomeSubModuleImageType subModuleImageType = (HomeSubModuleImageType) info;
      // Changes the info object itself, so the copied address stays on the item after this bind.
      subModuleImageType.imgUrl = subModuleImageType.imageUrl;
    }
    // Each bind sets a new listener on the recycled view, which replaces the old one and captures
    // this position's info.
    holder.itemView.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      //跳转到对应的地址
      SchemeRouter.start(v.getContext(), info.jumpUrl);
    });
    super.onBindView(holder, info, position, size);
  }
}
