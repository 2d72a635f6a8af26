/*
 * Search response holding two lists, the member's past searches and suggested searches, read from
 * the keys SearchHistoryForMember and SearchHistorySuggestion.
 */
package com.bc.model.response;

import com.bc.model.SearchHistoryForMember;
import com.bc.model.SearchHistorySuggestion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 搜索 返回对象
 * 文件名：GetSearchHistoryForMemberResponse.java
 */
public class GetSearchHistoryForMemberResponse extends AppBaseResponse {
    /**
     * The fields share their names with their element types; inside this class such a name in an
     * expression means the field, and the setters assign without this because their parameters are
     * lower-case.
     */
    @SerializedName("SearchHistoryForMember")
    private List<SearchHistoryForMember> SearchHistoryForMember;
    @SerializedName("SearchHistorySuggestion")
    private List<SearchHistorySuggestion> SearchHistorySuggestion;

    public List<SearchHistoryForMember> getSearchHistoryForMember() {
        return SearchHistoryForMember;
    }

    public void setSearchHistoryForMember(List<SearchHistoryForMember> searchHistoryForMember) {
        SearchHistoryForMember = searchHistoryForMember;
    }

    public List<SearchHistorySuggestion> getSearchHistorySuggestion() {
        return SearchHistorySuggestion;
    }

    public void setSearchHistorySuggestion(List<SearchHistorySuggestion> searchHistorySuggestion) {
        SearchHistorySuggestion = searchHistorySuggestion;
    }
}
