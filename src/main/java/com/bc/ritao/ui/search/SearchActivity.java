/*
 * Drives the search screen: it shows the member's recent searches and suggested hot searches as
 * tappable tags, and starts a search from the keyboard or from a tag. onCreate binds the views,
 * then fetches history and suggestions for the member id held in SP; when that request completes,
 * both tag rows are built from the stored lists. A search records the term on the server and opens
 * the product list in search mode, and this screen finishes once the server confirms the term was
 * saved. The delete icon clears the server history and hides the recent section at once.
 */
package com.bc.ritao.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.bc.model.FieldError;
import com.bc.model.SearchHistoryForMember;
import com.bc.model.SearchHistorySuggestion;
import com.bc.model.request.AddSearchContentForMemberRequest;
import com.bc.model.request.ClearMemberSearchHistoryRequest;
import com.bc.model.request.GetSearchHistoryForMemberRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.GetSearchHistoryForMemberResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.SearchRecentlyGridAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.util.SP;
import com.bc.util.ScreenUtils;
import com.bc.util.ViewUtil;
import com.bc.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    private MyGridView gvSearchHot;
    private MyGridView gvSearchRecently;
    private ImageView ivDelete;
    private TextView tvCancelSearch;
    private LinearLayout llSearch;
    private LinearLayout llrecently;
    //输入框
    private EditText etInput;
    private FlowLayout flSearchHot;
    private FlowLayout flSearchRecently;
    /**
     * recentlySearch and hotSearch are filled by getSearchHistoryForMember only when the response
     * has a non-null list; otherwise they stay null, which leaves the matching tag row empty.
     */
    private List<SearchHistoryForMember> recentlySearch;
    private List<SearchHistorySuggestion> hotSearch;  //热门
    /**
     * Ids generated for the tag containers; shared by initRecently and initHotData, each of which
     * clears it first, so after both run it holds only the hot tags' ids.
     */
    private List<Integer> textTagIdList;
    private SearchRecentlyGridAdapter recentlyGridAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Views and the editor listener must be bound before the history request, whose completion
        // writes into flSearchRecently and flSearchHot.
        initView();
        getSearchHistoryForMember();
    }


    /**
     * func:初始化最近搜索数据
     */

    private void initRecently() {
        // Clearing first means a rerun rebuilds the row instead of adding a second copy of every
        // tag.
        flSearchRecently.removeAllViews();
        if (textTagIdList != null) {
            textTagIdList.clear();
        } else {
            textTagIdList = new ArrayList<>();
        }

        // One tag per entry in list order: a padded LinearLayout with a grey stroke background
        // wrapping a 14sp TextView; a null list builds nothing and the row is only relaid out.
        if (recentlySearch != null) {
            for (int i = 0; i < recentlySearch.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                int nextId;
                // View.generateViewId exists from API 17; older devices use ViewUtil's generator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    nextId = View.generateViewId();
                } else {
                    nextId = ViewUtil.generateViewId();
                }
                textTagIdList.add(nextId);
                linearLayout.setId(nextId);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 5dp on each side between tags, converted to pixels for the screen density.
                layoutParams.setMargins(ScreenUtils.dip2px(                   //设置上下左右 View 间距
                        this, 5f),
                        ScreenUtils.dip2px(this, 5f),
                        ScreenUtils.dip2px(this, 5f),
                        ScreenUtils.dip2px(this, 5f)
                );
                linearLayout.setLayoutParams(layoutParams);
                // 15dp horizontal and 7dp vertical padding around the text inside each tag.
                linearLayout.setPadding(ScreenUtils.dip2px(this, 15f),
                        ScreenUtils.dip2px(this, 7),
                        ScreenUtils.dip2px(this, 15f),
                        ScreenUtils.dip2px(this, 7)
                );
                TextView textView = new TextView(this);
                // The text view's id is its list index, so findViewById(i) on it returns the view
                // itself and the listener lands on the text, carrying that entry's content.
                textView.setId(i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setText(recentlySearch.get(i).getContent());
                textView.findViewById(i).setOnClickListener(new tagClick(recentlySearch.get(i).getContent()));
                linearLayout.addView(textView);
                linearLayout.setBackgroundResource(R.drawable.shape_stroke_search_recent_grey);
                flSearchRecently.addView(linearLayout);
            }
        }
        // Called once after every tag is added, and also when the list is null.
        flSearchRecently.relayoutToAlign();
    }

    /**
     * func: 热门
     */

    private void initHotData() {
        // Builds the hot row from hotSearch in the same way and with the same tag styling as
        // initRecently builds the recent one.
        flSearchHot.removeAllViews();
        if (textTagIdList != null) {
            textTagIdList.clear();
        } else {
            textTagIdList = new ArrayList<>();
        }

        if (hotSearch != null) {
            for (int i = 0; i < hotSearch.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                int nextId;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    nextId = View.generateViewId();
                } else {
                    nextId = ViewUtil.generateViewId();
                }
                textTagIdList.add(nextId);
                linearLayout.setId(nextId);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtils.dip2px(                   //设置上下左右 View 间距
                        this, 5f),
                        ScreenUtils.dip2px(this, 5f),
                        ScreenUtils.dip2px(this, 5f),
                        ScreenUtils.dip2px(this, 5f)
                );
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setPadding(ScreenUtils.dip2px(this, 15f),
                        ScreenUtils.dip2px(this, 7),
                        ScreenUtils.dip2px(this, 15f),
                        ScreenUtils.dip2px(this, 7)
                );
                TextView textView = new TextView(this);
                textView.setId(i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setText(hotSearch.get(i).getContent());
                textView.findViewById(i).setOnClickListener(new tagClick(hotSearch.get(i).getContent()));
                linearLayout.addView(textView);
                linearLayout.setBackgroundResource(R.drawable.shape_stroke_search_recent_grey);
                flSearchHot.addView(linearLayout);
            }
        }
        flSearchHot.relayoutToAlign();
    }


    private void initView() {
        gvSearchHot = findViewById(R.id.gvSearchHot);
        gvSearchRecently = findViewById(R.id.gvSearchRecently);
        ivDelete = findViewById(R.id.ivDelete);
        tvCancelSearch = findViewById(R.id.tvCancelSearch);
        llSearch = findViewById(R.id.llSearch);
        llrecently = findViewById(R.id.llrecently);
        flSearchHot = findViewById(R.id.flSearchHot);
        flSearchRecently = findViewById(R.id.flSearchRecently);
        ivDelete.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tvCancelSearch.setOnClickListener(this);
        etInput = findViewById(R.id.etInput);
        etInput.setOnEditorActionListener(onkey);
    }

    TextView.OnEditorActionListener onkey = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action is handled and consumed; any other action returns
            // false so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(etInput.getText().toString().trim());
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * func:执行搜索
     */

    private void doSearch(String searchWord) {
        // The editor listener trims the input, so whitespace-only text counts as empty and only
        // shows a toast.
        if (TextUtils.isEmpty(searchWord)) {
            showToast("请输入搜索内容");
        } else {
            // Neither step waits for the other: the product list opens in search mode (startType
            // 4) with the term while the save request runs, and this screen finishes only if the
            // save succeeds.
            addSearchContentForMember(searchWord);
            startActivity(new Intent(mContext, ProductListActivity.class)
                    .putExtra("startType", 4)
                    .putExtra("searchContent", searchWord));
        }

    }


    @Override
    public void OnClick(View v) {
        // Cancel closes the screen without recording anything.
        if (v == tvCancelSearch) {
            finish();
        }
        if (v == ivDelete) {
            // The recent row and its section are hidden immediately, not after the server replies,
            // so they stay hidden even when the clear fails and only a toast reports the failure.
            clearMemberSearchHistory();
            flSearchRecently.removeAllViews();
            gvSearchRecently.setVisibility(View.GONE);
            llrecently.setVisibility(View.GONE);

        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this activity calls the search-history service itself.
        return null;
    }

    /**
     * func:商品搜索历史
     */

    private void getSearchHistoryForMember() {
        // Uses the member id saved in SP; the response carries both the member's history and the
        // suggestion list.
        BCHttpRequest2
                .getSearchHistoryInterface()
                .getSearchHistoryForMember(new GetSearchHistoryForMemberRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetSearchHistoryForMemberResponse>getData())
                .subscribe(new ProgressSubscribe<GetSearchHistoryForMemberResponse>(mContext) {

                    @Override
                    protected void _onNext(GetSearchHistoryForMemberResponse getSearchHistoryForMemberResponse) {
                        List<SearchHistoryForMember> historyList = getSearchHistoryForMemberResponse.getSearchHistoryForMember();
                        List<SearchHistorySuggestion> suggestionList = getSearchHistoryForMemberResponse.getSearchHistorySuggestion();
                        // Null lists are skipped, so an earlier list stays in place.
                        if (historyList != null) {
                            recentlySearch = historyList;
                        }
                        if (suggestionList != null) {
                            hotSearch = suggestionList;
                        }


                    }

                    // Failure shows no message and leaves both lists as they were.
                    @Override
                    protected void _onFail(FieldError error) {

                    }

                    @Override
                    public void onDealtComplete() {
                        // Tags are built here rather than in _onNext, after the superclass
                        // completion handling, from the lists stored by _onNext.
                        super.onDealtComplete();
                        initRecently();
                        initHotData();

                    }
                });
    }

    /**
     * func:记录搜索内容
     */

    public void addSearchContentForMember(String searchText) {
        BCHttpRequest2
                .getSearchHistoryInterface()
                .addSearchContentForMember(new AddSearchContentForMemberRequest(searchText, SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<AppBaseResponse>getData())
                .subscribe(new ProgressSubscribe<AppBaseResponse>(mContext, "正在提交...") {

                    @Override
                    protected void _onNext(AppBaseResponse AppBaseResponse) {
                        // Finishing only on a positive result keeps this screen open behind the
                        // product list when saving fails, so going back from the list returns to
                        // it.
                        if (AppBaseResponse.isResult()) {
                            finish();
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * func:清空搜索历史
     */

    public void clearMemberSearchHistory() {
        BCHttpRequest2
                .getSearchHistoryInterface()
                .clearMemberSearchHistory(new ClearMemberSearchHistoryRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<AppBaseResponse>getData())
                .subscribe(new ProgressSubscribe<AppBaseResponse>(mContext, "正在提交...") {

                    // Nothing to update on success, since OnClick has already cleared the recent
                    // row.
                    @Override
                    protected void _onNext(AppBaseResponse AppBaseResponse) {
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * func:标签点击
     */

    private class tagClick implements View.OnClickListener {
        /**
         * Content of the tag this listener was made for; a click runs the same search as typed
         * input.
         */
        String mName;

        public tagClick(String mName) {
            this.mName = mName;
        }

        @Override
        public void onClick(View v) {
            doSearch(mName);
        }
    }

}
