/*
 * Carries the category detail entries listed under the WfxCategoryDetailCollection key. The field
 * has no initializer, so an absent key gives null rather than an empty list.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.WfxCategoryDetail;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取分类详细请求响应类
public class GetCategoryDetailCollectionResponse extends AppBaseResponse {

    /*
    * 分类说明类列表
    */
    @SerializedName("WfxCategoryDetailCollection")
    private List<WfxCategoryDetail> WfxCategoryDetailCollection;

    public List<WfxCategoryDetail> getWfxCategoryDetailCollection() {
        return WfxCategoryDetailCollection;
    }

    public void setWfxCategoryDetailCollection(List<WfxCategoryDetail> wfxCategoryDetailCollection) {
        // The field and the parameter differ only in the case of the first letter, so the
        // assignment needs no this qualifier.
        WfxCategoryDetailCollection = wfxCategoryDetailCollection;
    }

}
