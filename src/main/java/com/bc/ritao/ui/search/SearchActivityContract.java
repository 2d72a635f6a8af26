/*
 * Pairs a search-history loading contract with a view that receives the member's history and the
 * suggestion list in two separate calls.
 */
package com.bc.ritao.ui.search;

import com.bc.model.SearchHistoryForMember;
import com.bc.model.SearchHistorySuggestion;
import com.bc.ritao.base.BaseView;

import java.util.List;

public interface SearchActivityContract {
    interface SearchActivityimp {
        void getSearchHistoryForMember();

    }

    interface SearchActivityView extends BaseView {
        void setSearchHistoryForMember(List<SearchHistoryForMember> historyList);

        void setSearchHistorySuggestion(List<SearchHistorySuggestion> suggestionList);
    }
}
