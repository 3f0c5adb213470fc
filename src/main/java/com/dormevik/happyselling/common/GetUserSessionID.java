/*
 * Builds a request parameter map holding the session ID, taken from the cached Constants.user or
 * else loaded from the first stored User row, which is then cached.
 */
package com.dormevik.happyselling.common;

import android.text.TextUtils;

import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.db.DBUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetUserSessionID {
    public static Map getSessionId() {
        Map map = new HashMap();
        if (Constants.user != null && Constants.user.getSessionID() != null && !TextUtils.isEmpty(Constants.user.getSessionID())) {
            map.put("SessionId", Constants.user.getSessionID());
        } else {
            List<User> users = DBUtils.getHelper().queryAll(User.class);
            if (users != null && users.size() > 0) {
                // Only the first row is checked; if its session ID is empty, the map comes back
                // empty and Constants.user is left as it was.
                if (!TextUtils.isEmpty(users.get(0).getSessionID())) {
                    Constants.user = users.get(0);
                    map.put("SessionId", Constants.user.getSessionID());
                }
            }
        }
        return map;
    }
}
