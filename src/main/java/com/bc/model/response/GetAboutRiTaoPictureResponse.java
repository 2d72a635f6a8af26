/*
 * Response carrying the list of AboutRiTaoPicture entries read from the JSON key
 * AboutRiTaoPictureCollection.
 */
package com.bc.model.response;

import com.bc.model.AboutRiTaoPicture;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 关于RiTao图片 返回对象
 * 文件名：GetAboutRiTaoPictureResponse.java
 */
public class GetAboutRiTaoPictureResponse extends AppBaseResponse {
    /**
     * Stays null when the key is missing from the reply; the getter returns the stored list
     * itself, so callers should check for null.
     */
    @SerializedName("AboutRiTaoPictureCollection")
    private List<AboutRiTaoPicture> aboutRiTaoPictureCollection;

    public List<AboutRiTaoPicture> getAboutRiTaoPictureCollection() {
        return aboutRiTaoPictureCollection;
    }

    public void setAboutRiTaoPictureCollection(List<AboutRiTaoPicture> aboutRiTaoPictureCollection) {
        this.aboutRiTaoPictureCollection = aboutRiTaoPictureCollection;
    }
}
