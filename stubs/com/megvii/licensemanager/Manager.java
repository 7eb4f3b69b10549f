/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    private IDCardQualityLicenseManager mLicenseManager;

    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        mLicenseManager = licenseManager;
    }

    /** There is no licence server: the request is refused and nothing is cached. */
    public boolean takeLicenseFromNetwork(String context) {
        return false;
    }
}
