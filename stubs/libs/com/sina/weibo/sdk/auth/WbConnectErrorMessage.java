/*
 * Stand-in for the old Weibo SDK 4.x's WbConnectErrorMessage (com.sina.weibo.sdk.auth), which no
 * registry serves: why a Weibo authorisation failed.
 */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {

    private final String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
