/*
 * Logs under one fixed tag through JLog: any object as an error line, or a JSON string
 * pretty-printed; null input is ignored.
 */
package com.bc.util;

import com.jiongbull.jlog.JLog;

/**
 * BCLog
 *
 */
public class BCL {
	private static final String TAG="BaiChun";

    /**
     * 打印异常信息
     *
     * @param object
     */
    public static void e(Object object) {
    	if(object==null)return;
        JLog.e(TAG,object + "");
    }

    //打印json数据
    public static void toJson(String jsonStr){
    	if(jsonStr==null)return;
    	JLog.json(TAG,jsonStr);
    }

}
