/*
 * Stand-in for the old Weibo SDK 4.x's TextObject (com.sina.weibo.sdk.api), which no registry
 * serves: the text part of a Weibo share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {

    public String title;
    public String text;
    public String actionUrl;
}
