/* Stand-in for the JPush SDK (cn.jpush, not served): no push server; it keeps a registration id and answers alias operations. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
