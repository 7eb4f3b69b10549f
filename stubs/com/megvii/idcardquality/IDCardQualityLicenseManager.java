/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    private final Context mContext;

    public IDCardQualityLicenseManager(Context context) {
        mContext = context;
    }

    /** Seconds left on the cached licence: there is none. */
    public long checkCachedLicense() {
        return 0;
    }

    /** The request context the licence server would be sent for this device. */
    public String getContext(String uuid) {
        return "idcard:" + mContext.getPackageName() + ":" + uuid;
    }
}
