/*
 * Loads the member's search history and search suggestions and passes each non-null list to the
 * view through SearchActivityContract. The request uses the member id stored in SP, and the
 * progress subscriber is built on the activity given to the two-argument constructor.
 */
package com.bc.ritao.ui.search;

import android.content.Context;

import com.bc.model.FieldError;
import com.bc.model.SearchHistoryForMember;
import com.bc.model.SearchHistorySuggestion;
import com.bc.model.request.GetSearchHistoryForMemberRequest;
import com.bc.model.response.GetSearchHistoryForMemberResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

import java.util.List;

public class SearchActivityPresenter extends BasePresenter<SearchActivityContract.SearchActivityView> implements SearchActivityContract.SearchActivityimp {
    private SearchActivity activity;

    public SearchActivityPresenter(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets activity, the object the subscriber in getSearchHistoryForMember
     * is built with.
     */
    public SearchActivityPresenter(Context context, SearchActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void getSearchHistoryForMember() {
        BCHttpRequest2
                .getSearchHistoryInterface()
                .getSearchHistoryForMember(new GetSearchHistoryForMemberRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetSearchHistoryForMemberResponse>getData())
                .subscribe(new ProgressSubscribe<GetSearchHistoryForMemberResponse>(activity) {

                    @Override
                    protected void _onNext(GetSearchHistoryForMemberResponse getSearchHistoryForMemberResponse) {
                        List<SearchHistoryForMember> historyList = getSearchHistoryForMemberResponse.getSearchHistoryForMember();
                        List<SearchHistorySuggestion> suggestionList = getSearchHistoryForMemberResponse.getSearchHistorySuggestion();
                        // Each list reaches the view only when present, so a response lacking one
                        // leaves that setter uncalled.
                        if (historyList != null) {
                            mView.setSearchHistoryForMember(historyList);
                        }
                        if (suggestionList != null) {
                            mView.setSearchHistorySuggestion(suggestionList);
                        }

                    }

                    // Failure is dropped without a message, and no view method is called.
                    @Override
                    protected void _onFail(FieldError error) {

                    }
                });
    }


}
