// Stand-in for the Getui push SDK's PushManager: keeps a locally generated client id, the alias and
// the on/off switch in SharedPreferences. There is no push cloud here, so nothing is ever pushed.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("cid")) {
            // The client id is generated locally here, whereas Getui's servers assign it.
            sp.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        initialized = true;
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        String cid = getClientid(context);
        if (cid != null) {
            context.startService(new Intent(context, serviceClass).putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
        }
    }

    public String getClientid(Context context) {
        return initialized ? prefs(context).getString("cid", null) : null;
    }

    public boolean bindAlias(Context context, String alias) {
        // The alias is kept only in preferences here; Getui binds it on its servers.
        return prefs(context).edit().putString("alias", alias).commit();
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        SharedPreferences sp = prefs(context);
        return alias != null && alias.equals(sp.getString("alias", null)) && sp.edit().remove("alias").commit();
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("push_on", true).commit();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("push_on", false).commit();
    }
}
