/*
 * Stand-in for the old Weibo SDK 4.x's WbAuthListener (com.sina.weibo.sdk.auth), which no
 * registry serves: hears how a Weibo authorisation ended.
 */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
