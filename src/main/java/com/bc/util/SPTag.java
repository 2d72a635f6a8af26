/*
 * Key names for the "ritao" preferences file. Each value equals its constant name, so all keys are
 * distinct. SP itself reads and writes four of them: TAG_MEMBER_ID, TAG_SHAREMEMBER_ID,
 * TAG_TOTALQUANTITYINSHOPCART and JUMP_OVER_WELCOME.
 */
package com.bc.util;

/**
 * SHARE_PREFERENCE Tag
 *
 */
public class SPTag {
    public static final String SHOP_CAR_PRODUCT = "SHOP_CAR_PRODUCT";//购物车数据
    public static final String LOADFILE = "LOADFILE";//下载的apk文件地址
    public static final String PROVINCE = "PROVINCE";//省份数据
    public static final String TAG_MEMBER = "TAG_MEMBER";//用户信息
    public static final String TAG_MEMBER_ID = "TAG_MEMBER_ID";//用户ID
    public static final String TAG_SEARCH_HISTORY="TAG_SEARCH_HISTORY";//搜索历史ID
    public static final String TAG_SHAREMEMBER_ID = "TAG_SHAREMEMBER_ID";//分享用户的ID
    public static final String TAG_TOTALQUANTITYINSHOPCART = "TAG_TOTALQUANTITYINSHOPCART";//购物车商品总数量
    public static final String JUMP_OVER_WELCOME = "JUMP_OVER_WELCOME";//是否已经点击欢迎页跳过
    public static final String TAG_PRODUCT_CATEGORY = "TAG_PRODUCT_CATEGORY";//商品大类
}
