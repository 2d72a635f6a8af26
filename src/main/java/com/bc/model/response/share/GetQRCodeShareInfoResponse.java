/*
 * Adds one string to the shared base response: the share QR code picture URL, read from the
 * PictureUrl key and empty until filled.
 */
package com.bc.model.response.share;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//获取分享二维码信息请求响应类
public class GetQRCodeShareInfoResponse extends AppBaseResponse {

    //分销商分享二维码图片路径
    @SerializedName("PictureUrl")
    private String pictureUrl="";

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Writes the field that getPictureUrl reads.
     */
    public void setPicture(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
