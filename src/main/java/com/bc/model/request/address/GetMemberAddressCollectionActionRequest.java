/*
 * Field-only payload for a paged, searchable member address listing; it declares no constructor or
 * accessors of its own.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMemberAddressCollectionActionRequest extends AppBaseRequest {
    /**
     * All paging values are held as strings, so Gson writes counts as JSON strings rather than
     * numbers.
     */
    @SerializedName("CollectionSize")
    private String collectionSize;
    @SerializedName("PageInfo")
    private String pageInfo;
    @SerializedName("PagerCount")
    private String pagerCount;
    @SerializedName("SearchContent")
    private String searchContent;
    @SerializedName("SelectedGuid")
    private String selectedGuid;
}
