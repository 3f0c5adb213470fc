/*
 * Login details of the IM user, stored as a small JSON string. toString writes all four fields,
 * and from reads them back into an existing instance, so saved text round-trips through new
 * ClientUser(id).from(text).
 */
package com.dormevik.happyselling.model;

import com.yuntongxun.ecsdk.ECInitParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录 IM 的用户：用户 id、appKey、appToken 与鉴权方式；toString() 与 from() 互为存取格式
 */
public class ClientUser {

    private String userId;
    private String appKey;
    private String appToken;
    /**
     * NORMAL_AUTH is the value before any set call, and also the fallback when from finds no
     * loginAuthType key.
     */
    private ECInitParams.LoginAuthType loginAuthType = ECInitParams.LoginAuthType.NORMAL_AUTH;

    public ClientUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public ECInitParams.LoginAuthType getLoginAuthType() {
        return loginAuthType;
    }

    public void setLoginAuthType(ECInitParams.LoginAuthType loginAuthType) {
        this.loginAuthType = loginAuthType;
    }

    /**
     * A key missing from the JSON keeps the current value. Text that is not valid JSON leaves
     * every field unchanged, because the constructor throws before any assignment. An unknown
     * loginAuthType name makes valueOf throw an IllegalArgumentException that is not caught here,
     * after the three strings have already been updated.
     */
    public ClientUser from(String input) {
        try {
            JSONObject json = new JSONObject(input);
            userId = json.optString("userId", userId);
            appKey = json.optString("appKey", appKey);
            appToken = json.optString("appToken", appToken);
            loginAuthType = ECInitParams.LoginAuthType.valueOf(json.optString("loginAuthType", loginAuthType.name()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // put with a null value removes the key, so a null appKey or appToken is left out of
            // the text, and from then keeps the current value.
            json.put("userId", userId).put("appKey", appKey).put("appToken", appToken).put("loginAuthType", loginAuthType.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
