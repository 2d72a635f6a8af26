/*
 * Stand-in for the old Weibo SDK 4.x's Oauth2AccessToken (com.sina.weibo.sdk.auth), which no
 * registry serves: the token a Weibo authorisation grants and when it expires. This stand-in
 * never grants one.
 */
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

    private final String token;
    private final long expiresTime;

    public Oauth2AccessToken(String token, long expiresTime) {
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String getToken() {
        return token;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }
}
