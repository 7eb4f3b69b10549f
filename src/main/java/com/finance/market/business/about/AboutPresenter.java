/*
 * Presenter for the about screen, typed on `AboutAc` through the shared API presenter base.
 */
package com.finance.market.business.about;

import com.finance.market.component.network.base.BaseApiPresenter;

import java.util.TreeMap;

public class AboutPresenter extends BaseApiPresenter<AboutAc> {


    public void requestAboutInfo() {
        TreeMap<String, String> params = new TreeMap<>();
    }
}
