/*
 * Stand-in for the old Weibo SDK 4.x's WeiboMultiMessage (com.sina.weibo.sdk.api), which no
 * registry serves: a Weibo share's text and picture.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
