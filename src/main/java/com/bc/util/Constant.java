/*
 * Holds app-wide values: share-type codes 1 to 4, a broadcast event name, distinct codes for
 * photo, album and crop actions, a file name and a DEBUG flag.
 */
package com.bc.util;

/**
 * 常量
 *
 */
public class Constant {
    //DEBUG
    public static boolean DEBUG;

    public static String FileName = "日淘_v2-2017-11-06-release_ver.apk";

    /*分享类型*/
    public static final int ShareType_Home = 1;//首页
    public static final int ShareType_Product = 2;//产品页
    public static final int ShareType_Topic = 3;//专题类
    public static final int ShareType_SaleDetail = 4;//下单分享

	//广播事件
	public final static String ACTIVITY_STACK_LOGIN ="activity_stack_login";

	//图片编辑key值
	public static final int PHOTO=10000;
	public static final int ALBUM=20000;
	public static final int CROP=30000;
}
