/*
 * Holds the list of "mine" screen banners as observable LiveData on top of the base view model for
 * this module.
 */
package com.finance.market.module_mine.business.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.finance.market.common.model.BannerInfo;
import com.finance.market.module_mine.api.BaseMineViewModel;

import java.util.List;

public class MineViewModel extends BaseMineViewModel {

    /**
     * Observers of this LiveData receive each new banner list posted to it; it starts with no
     * value.
     */
    public MutableLiveData<List<BannerInfo>> mBannerList = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

}
