/*
 * Shows a two-pane category browser: a left list of top categories headed by a locally built
 * recommend entry, and a right list whose adapter switches between grouped recommend content and
 * the sub-categories of the chosen entry. Reload fetches the top categories, then starts the
 * banner request and the common-category request; the common response chains into the hot-category
 * request, and the right list is filled with both groups only after that second response arrives.
 * leftCategoryList mirrors the left adapter's rows so a click position maps back to a Category.
 * Picking row 0 restores the recommend adapter and reruns those loads; any other row loads that
 * category's details.
 */
package com.bc.ritao.ui.TopLevelActivity.Category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bc.model.Category;
import com.bc.model.CategoryGroup;
import com.bc.model.FieldError;
import com.bc.model.WfxCategoryDetail;
import com.bc.model.request.u5206u7c7b.GetCategoryDetailCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetCommonUsageCategoryCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetHotUsageCategoryCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetSuggestionCategoryPictureRequest;
import com.bc.model.request.u5206u7c7b.GetTopCategoryCollectionRequest;
import com.bc.model.response.u5206u7c7b.GetCategoryDetailCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetCommonUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetHotUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetSuggestionCategoryPictureResponse;
import com.bc.model.response.u5206u7c7b.GetTopCategoryCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u5206u7c7b.CategoryLeftListAdapter;
import com.bc.ritao.adapter.u5206u7c7b.CategoryRightCommonListAdapter;
import com.bc.ritao.adapter.u5206u7c7b.CategoryRightListAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.search.SearchActivity;
import com.bc.util.StringUtil;
import com.bc.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    public static final String TAG = CategoryFragment.class.getSimpleName();
    /**
     * Right-hand list; its adapter is swapped between commonGridAdapter (recommend groups) and
     * rightCommonAdapter (sub-categories of one category).
     */
    private MyListView gvCommon;
    private CategoryLeftListAdapter leftTypeListAdapter;
    private CategoryRightListAdapter commonGridAdapter;
    private CategoryRightCommonListAdapter rightCommonAdapter;
    private ListView lvLeftType;
    private LinearLayout llSearch;
    private ImageView llService;
    private ImageView llMessage;
    /**
     * Holds the same items in the same order as leftTypeListAdapter, with the recommend entry at
     * index 0, so a click position indexes straight into it.
     */
    private List<Category> leftCategoryList = new ArrayList<>();
    private SimpleDraweeView imgAd;

    public CategoryFragment() {

    }

    public static CategoryFragment getInstance() {
        return new CategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance; it is attached to gvCommon only after a non-recommend
        // category's details arrive.
        rightCommonAdapter = new CategoryRightCommonListAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_mall, container, false);
        llService = view.findViewById(R.id.llService);
        lvLeftType = view.findViewById(R.id.lvLeftType);
        llSearch = view.findViewById(R.id.llSearch);
        llService.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llMessage = view.findViewById(R.id.llMessage);
        llMessage.setOnClickListener(this);
        imgAd = view.findViewById(R.id.imgAd);
        gvCommon = view.findViewById(R.id.lvCategoryRight);
        commonGridAdapter= new CategoryRightListAdapter(mContext);
        gvCommon.setAdapter(commonGridAdapter);

        leftTypeListAdapter = new CategoryLeftListAdapter(mContext);
        // Row 0 starts selected because the recommend content is what getLeftCategory loads first.
        leftTypeListAdapter.setCheckPosition(0);
        lvLeftType.setAdapter(leftTypeListAdapter);

        lvLeftType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                leftTypeListAdapter.setCheckPosition(position);
                leftTypeListAdapter.notifyDataSetChanged();
                // The recommend groups are cleared on every click, including a click on row 0,
                // which refills them through loadCommonCategory.
                commonGridAdapter.clearListAndRefresh();

                // Row 0 is the locally created recommend entry with only a name set, so it reloads
                // the recommend content instead of asking for category details.
                if (position == 0) {
                    gvCommon.setAdapter(commonGridAdapter);
                    getRecommendTopAd();
                    loadCommonCategory();
                } else {
                    // The position is passed on as well, because loadRightCategoryList uses it to
                    // pick an entry out of the detail response.
                    loadRightCategoryList(leftCategoryList.get(position),position);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void Reload() {
        super.Reload();
        // Reload is what starts data loading; onCreateView only wires views and requests nothing.
        getLeftCategory();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View v) {
        if (v == llSearch) {
            startActivity(new Intent(mContext, SearchActivity.class));
        }
        if (v == llService){
            startActivity(new Intent(mContext, ChatActivity.class));
        }
    }

    //左边分类
    private void getLeftCategory() {
        BCHttpRequest2.getCategoryInterface().getTopCategoryCollection(new GetTopCategoryCollectionRequest())
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetTopCategoryCollectionResponse>(mContext) {

                    @Override
                    protected void _onNext(GetTopCategoryCollectionResponse getTopCategoryCollectionResponse) {
                        // Example: if the server returns three categories, the left list gets four
                        // rows and row 2 maps to the second server category.
                        List<Category> models = getTopCategoryCollectionResponse.getTopCategoryCollection();

                        // The recommend entry is created locally and put at index 0 in both the
                        // adapter and leftCategoryList, so each left row maps to the same Category
                        // in both.
                        Category model = new Category();
                        model.setName("为你推荐");
                        leftTypeListAdapter.clearList();
                        leftTypeListAdapter.addItem(model);
                        leftTypeListAdapter.addListAndRefresh(models);

                        leftCategoryList.clear();
                        leftCategoryList.add(0, model);
                        leftCategoryList.addAll(models);

                        // The banner and the recommend groups load independently of each other,
                        // each in its own request.
                        getRecommendTopAd();
                        loadCommonCategory();
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }

    //广告图片
    private void getRecommendTopAd() {
        BCHttpRequest2.getCategoryInterface().getRecommendTopAd(new GetSuggestionCategoryPictureRequest())
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetSuggestionCategoryPictureResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSuggestionCategoryPictureResponse response) {
                        // The response value is used directly as the banner image URL.
                        ImageLoad.loadURL(imgAd, response.getValue());
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }

    //右边分类
    private void loadRightCategoryList(Category category,final int position) {
        // Requests details for the clicked category's guid; the entry shown is then chosen by
        // position, not by guid.
        BCHttpRequest2.getCategoryInterface()
                .getCategoryDetailCollection(new GetCategoryDetailCollectionRequest(category.getGuid()))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetCategoryDetailCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetCategoryDetailCollectionResponse rightCommonListResponse) {
                        // position-1 skips the recommend row, so clicking row 3 reads element 2;
                        // the response must hold at least position entries in the same order as
                        // the top categories.
                        WfxCategoryDetail wfxCategoryDetail = rightCommonListResponse.getWfxCategoryDetailCollection().get(position-1);
                        List<WfxCategoryDetail> wfxCategoryDetails = wfxCategoryDetail.getSubWfxCategoryDetailCollection();
                        rightCommonAdapter.setList(wfxCategoryDetails);
                        // Swapping in rightCommonAdapter makes the right list show sub-categories,
                        // and the banner switches to this category's picture.
                        gvCommon.setAdapter(rightCommonAdapter);
                        ImageLoad.loadURL(imgAd, wfxCategoryDetail.getPicture());
                    }

                    // Errors show no toast here, unlike getLeftCategory and getRecommendTopAd.
                    @Override
                    protected void _onFail(FieldError fieldError) {
                    }
                });
    }

    //为你推荐
    private void loadCommonCategory() {
        // Passes StringUtil.EmptyGuid rather than a category guid, because this content belongs to
        // no single category.
        BCHttpRequest2.getCategoryInterface()
                .getCommonUsageCategoryCollection(new GetCommonUsageCategoryCollectionRequest(StringUtil.EmptyGuid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetCommonUsageCategoryCollectionResponse>(mContext) {

                    @Override
                    protected void _onNext(GetCommonUsageCategoryCollectionResponse getCommonUsageCategoryCollectionResponse) {
                        // Builds the first group and hands the list to loadHotCategoryV2, which
                        // appends the hot group, so the right list shows common then hot and is
                        // not refilled if either request fails.
                        CategoryGroup commonGroup = new CategoryGroup();
                        commonGroup.setCategoryList(getCommonUsageCategoryCollectionResponse.getCommonUsageCategoryCollection());
                        commonGroup.setTitle("常用分类");

                        List<CategoryGroup> list = new ArrayList<>();
                        list.add(commonGroup);

                        loadHotCategoryV2(list);
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {

                    }
                });
    }

    /**
     * Second step of the recommend chain: it receives the list already holding the common group
     * and publishes the combined list only after its own response.
     */
    private void loadHotCategoryV2(final List<CategoryGroup> recommendToYouList) {
        BCHttpRequest2.getCategoryInterface()
                .getHotUsageCategoryCollection(new GetHotUsageCategoryCollectionRequest(StringUtil.EmptyGuid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetHotUsageCategoryCollectionResponse>(mContext) {

                    @Override
                    protected void _onNext(GetHotUsageCategoryCollectionResponse getHotUsageCategoryCollectionResponse) {
                        CategoryGroup hotGroup = new CategoryGroup();
                        hotGroup.setCategoryList(getHotUsageCategoryCollectionResponse.getHotUsageCategoryCollection());
                        hotGroup.setTitle("热门分类");
                        recommendToYouList.add(hotGroup);
                        // Replaces commonGridAdapter's contents with both groups in one refresh.
                        commonGridAdapter.setListAndRefresh(recommendToYouList);
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {

                    }
                });
    }
}
