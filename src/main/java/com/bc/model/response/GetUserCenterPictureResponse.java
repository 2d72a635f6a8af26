/*
 * Response carrying one picture string for the member center, read from the key Value.
 */
package com.bc.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 获取会员中心独立变量图片字符串
 * 文件名：GetUserCenterPictureResponse.java
 */
public class GetUserCenterPictureResponse extends AppBaseResponse {
    @SerializedName("Value")
    public String value;
}
