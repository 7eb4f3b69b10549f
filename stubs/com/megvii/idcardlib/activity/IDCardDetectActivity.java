/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.idcardlib.activity;

import android.app.Activity;
import android.os.Bundle;

/** The scan screen: without a licence it scans nothing and returns cancelled. */
public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
