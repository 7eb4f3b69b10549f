/*
 * Loads the home page's module layout, fills each module group with its sub-module data, and
 * publishes a top banner plus the remaining modules through two LiveData fields. requestHomeData
 * starts the module request. That request stores the layout in homeModules and fires up to two
 * sub-module requests, which write parsed data back into the same group objects. Display is driven
 * from onCreate's observer: each time requestCountLiveData emits 0, refreshPage filters the stored
 * groups and posts the results, so nothing is published until the module request has succeeded.
 */
package com.finance.market.module_home.business.home;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_home.api.BaseHomeViewModel;
import com.finance.market.module_home.model.HomePageModule;
import com.finance.market.module_home.model.HomePageModuleGroup;
import com.finance.market.module_home.model.HomeSubModuleImageType;
import com.finance.market.module_home.model.HomeSubModuleProduct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 首页ViewModel
 */
public class HomePageViewModel extends BaseHomeViewModel {

    //bannerLiveData
    public MutableLiveData<List<BannerInfo>> bannerInfoData = new MutableLiveData<>();
    //首页模块liveData
    public MutableLiveData<List<HomePageModuleGroup>> modulesLiveData = new MutableLiveData<>();

    /**
     * Layout from the latest successful module request. The sub-module callbacks mutate its groups
     * in place and refreshPage reads them.
     */
    private HomePageModule homeModules;

    public HomePageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // Tied to the given owner's lifecycle. Every emission of 0, not only the first, rebuilds
        // the page from whatever sub-module data has arrived so far.
        requestCountLiveData.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    refreshPage();
                }
            }
        });

    }

    /**
     * 发起请求
     */
    public void requestHomeData() {
        requestModules();
        // Module data is always requested; the account status call is made only for a logged-in
        // user.
        if (UserConfig.isLogined()) {
            requestAccountAuthStatus();
        }
    }

    /**
     * 获取首页数据
     */
    public void requestModules() {
        addDisposable(apiServer.requestHomePageModules(), new BaseObserver<HomePageModule>() {
            @Override
            public void onSuccess(BaseResponse<HomePageModule> response) {
                // A null result leaves the previous homeModules and the published data untouched.
                if (response.getResult() != null) {
                    homeModules = response.getResult();

                    //groupId 为 5 和 8 的模块单独请求子模块数据
                    List<String> ids = new ArrayList<>();
                    List<String> ids1 = new ArrayList<>();
                    // Groups 5 and 8 go in a request of their own and the rest share one. For
                    // groups 1, 5, 3, 8 this sends ["1","3"] and then ["5","8"].
                    for (HomePageModuleGroup homeModuleGroup : response.getResult().groups) {
                        if (homeModuleGroup.groupId == 5 || homeModuleGroup.groupId == 8) {
                            ids1.add("" + homeModuleGroup.groupId);
                        } else {
                            ids.add("" + homeModuleGroup.groupId);
                        }
                    }
                    requestHomeSubModuleInfo(ids);
                    requestHomeSubModuleInfo(ids1);
                }

            }
        });
    }

    /**
     * 请求子模块数据并按子模块类型解析到对应模块
     */
    private void requestHomeSubModuleInfo(final List<String> groupIds) {
        // A null or empty list sends nothing, so a layout made only of groups 5 and 8 produces a
        // single call.
        if (groupIds != null && groupIds.size() > 0) {

            TreeMap<String, List<String>> paramMap = new TreeMap<>();
            paramMap.put("groupIds", groupIds);
            addDisposable(apiServer.requestHomePageSubModuleInfo(paramMap), new BaseObserver<Map<Integer, Object>>() {
                @Override
                public void onSuccess(BaseResponse<Map<Integer, Object>> response) {
                    if (response.getResult() != null) {
                        // The result maps groupId to loosely typed data. Each value is turned back
                        // into a JSON string with Gson and parsed again into the type that its
                        // group's sub-module type calls for.
                        Map<Integer, Object> result = response.getResult();

                        if (homeModules != null) {
                            // Each reply walks every group but touches only those whose id it
                            // carries, so both replies can fill the shared homeModules.
                            for (HomePageModuleGroup pageModuleGroup : homeModules.groups) {
                                if (result.containsKey(pageModuleGroup.groupId)) {
                                    String data = new Gson().toJson(result.get(pageModuleGroup.groupId));
                                    if (StringUtils.isEmpty(data)) continue;

                                    // Type 1 parses to one HomeSubModuleImageType, type 2 to a
                                    // list of them, and type 3 to a list of HomeSubModuleProduct;
                                    // any other type leaves subModuleBean as it was.
                                    if (pageModuleGroup.getSubModuleType() == 1) {
                                        pageModuleGroup.subModuleBean =
                                                new Gson().fromJson(data, HomeSubModuleImageType.class);
                                    } else if (pageModuleGroup.getSubModuleType() == 2) {
                                        pageModuleGroup.subModuleBean =
                                                new Gson().fromJson(data, new TypeToken<List<HomeSubModuleImageType>>() {
                                                }.getType());
                                    } else if (pageModuleGroup.getSubModuleType() == 3) {
                                        pageModuleGroup.subModuleBean =
                                                new Gson().fromJson(data, new TypeToken<List<HomeSubModuleProduct>>() {
                                                }.getType());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void refreshPage() {
        if (homeModules != null) {

            // Group 1 is always kept, even without data. Any other group is kept only when its
            // subModuleBean is non-null and, if it is a List, non-empty. Order is kept, and
            // results arrive on the main thread, where LiveData.setValue must be called.
            Observable.fromIterable(homeModules.groups)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .filter(homePageModuleGroup -> {
                        //过滤掉不是顶部banner并且返回数据subModuleBean为null的数据
                        return homePageModuleGroup.groupId == 1 || homePageModuleGroup.subModuleBean != null &&
                                //是List对象且为空的话也要过滤掉
                                (!(homePageModuleGroup.subModuleBean instanceof List) ||
                                        !ArraysUtils.isEmpty((List) homePageModuleGroup.subModuleBean));
                    }).toList()
                    .subscribe(list -> {
                        // The banner group is recognised only when it is first after filtering.
                        // Its bean becomes the single banner, or null if it has none, and the
                        // group is removed so it is not shown among the modules.
                        if (!list.isEmpty() && list.get(0).groupId == 1) {   //groupId = 1 是头部banner
                            if (list.get(0).subModuleBean == null) {
                                bannerInfoData.setValue(null);
                            } else {
                                bannerInfoData.setValue(Collections.singletonList(
                                        (HomeSubModuleImageType) list.get(0).subModuleBean));
                            }
                            list.remove(0);
                        } else {
                            // Without a leading group 1, a banner is built from the layout's
                            // headImgUrl and jumpUrl; an empty URL publishes null instead.
                            if (StringUtils.isNotEmpty(homeModules.headImgUrl)) {
                                BannerInfo bannerInfo = new BannerInfo();
                                bannerInfo.imgUrl = homeModules.headImgUrl;
                                bannerInfo.jumpUrl = homeModules.jumpUrl;
                                bannerInfoData.setValue(Collections.singletonList(bannerInfo));
                            } else {
                                bannerInfoData.setValue(null);
                            }
                        }

                        modulesLiveData.setValue(list);
                    });
        }
    }

    /**
     * 账户认证状态
     */
    public void requestAccountAuthStatus() {
        addDisposable(apiServer.requestAccountAuthStatus(),new BaseObserver<AccountAuthStatusInfo>() {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> response) {
                if (response.getResult() == null) {
                    return;
                }
                AccountAuthStatusInfo result = response.getResult();
                // Status is stored only when isIdentify() is true; a false answer leaves the
                // stored certification and bind-card values as they were.
                if (result.isIdentify()) {
                    UserConfig.setCertIdentity(result.isIdentify);
                    UserConfig.setBindCardStatus(result.bindState);
                }
            }
        });
    }

}
