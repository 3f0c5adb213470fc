// Stand-in for the Getui push SDK's core PushService: the service the app declares and starts
// through PushManager.initialize. There is no push cloud here, so it only runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
