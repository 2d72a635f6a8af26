/*
 * Holds the title, text, picture and link returned for a share, each a string that Gson binds to a
 * capitalized JSON key. Every field starts as an empty string, so a key missing from the reply
 * leaves "" in place rather than null. The getters hand back these strings unchanged.
 */
package com.bc.model.response.share;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//获取分享信息请求响应类
public class GetShareInfoResponse extends AppBaseResponse {

    //分享标题
    @SerializedName("Title")
    private String shareTitle="";

    //分享内容
    @SerializedName("Content")
    private String shareContent="";

    //分享图片路径
    @SerializedName("PictureUrl")
    private String sharePictureUrl="";

    //分享链接
    @SerializedName("ActionLink")
    private String shareActionLink="";

    /**
     * Bound to the Picture key, which is separate from sharePictureUrl and its PictureUrl key, so
     * the two can hold different values.
     */
    @SerializedName("Picture")
    private String picture="";

    /**
     * Identifier of the share record, kept as a plain string from ShareInfoGuid with no format
     * check.
     */
    @SerializedName("ShareInfoGuid")
    private String shareInfoGuid="";

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        this.sharePictureUrl = sharePictureUrl;
    }

    public String getShareActionLink() {
        return shareActionLink;
    }

    public void setShareActionLink(String shareActionLink) {
        this.shareActionLink = shareActionLink;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getShareInfoGuid() {
        return shareInfoGuid;
    }

    public void setShareInfoGuid(String shareInfoGuid) {
        this.shareInfoGuid = shareInfoGuid;
    }
}
