/*
 * Shows a tabbed home page with one tab per top layer the server returns, each page a
 * RecommendFragment created with that layer's guid. Reload resets the record of loaded tabs and
 * requests the layers; the response builds the pager adapter, links TabLayout to the ViewPager and
 * reloads the first tab straight away. Every other tab has Reload called only the first time it is
 * selected, tracked by LoadedFragment. Reload must therefore run before any page change, since
 * that list is created there.
 */
package com.bc.ritao.ui.TopLevelActivity.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bc.model.FieldError;
import com.bc.model.TopLayer;
import com.bc.model.request.u9996u9875.GetTopLayerCollectionRequest;
import com.bc.model.response.u9996u9875.GetTopLayerResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();

    FragmentAdapter adapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout llSearch;
    ImageView imgLeft;
    View view;
    /**
     * Positions whose RecommendFragment has already been reloaded; it is null until Reload creates
     * it.
     */
    private ArrayList<Integer> LoadedFragment;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
        llSearch = view.findViewById(R.id.llSearch);
        imgLeft = view.findViewById(R.id.imgLeft);

        llSearch.setOnClickListener(this);
        imgLeft.setOnClickListener(this);

        return view;
    }

    @Override
    public void Reload() {
        super.Reload();
        // Reset before the request so the pages of a newly built adapter are each loaded again on
        // their first selection.
        LoadedFragment = new ArrayList<>();
        getTopicLayer();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void OnClick(View v) {
        if (v == llSearch) {
            startActivity(new Intent(mContext, SearchActivity.class));
        }
        if (v == imgLeft) {
            startActivity(new Intent(mContext, ChatActivity.class));
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void getTopicLayer() {
        BCHttpRequest2.getMainInterface().getTopLayer(new GetTopLayerCollectionRequest()).compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetTopLayerResponse>(getActivity()) {

                    @Override
                    protected void _onNext(GetTopLayerResponse getTopLayerResponse) {
                        final List<TopLayer> mList = getTopLayerResponse.getTopLayerCollection();
                        // Adapter and pager setup run on the UI thread; getActivity() must still
                        // return the activity when the response arrives.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置Fragment
                                adapter = new FragmentAdapter(getChildFragmentManager(), mList);
                                viewPager.setAdapter(adapter);
                                // Keeps up to four pages on each side of the current one alive
                                // instead of destroying them.
                                viewPager.setOffscreenPageLimit(4);
                                tabLayout.setupWithViewPager(viewPager);
                                //设置页面切换监听
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset,
                                                               int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Example: selecting tab 2 for the first time reloads it
                                        // and records 2; selecting it again later skips the
                                        // reload.
                                        if (!LoadedFragment.contains(Integer.valueOf(position))) {
                                            // getItem returns the instance cached in mFragments,
                                            // the same one the adapter gives the pager when it
                                            // creates that page, so Reload acts on the displayed
                                            // fragment.
                                            RecommendFragment fragment = (RecommendFragment) adapter.getItem(position);
                                            fragment.Reload();
                                            LoadedFragment.add(Integer.valueOf(position));
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });

                                // The pager's initial page does not fire onPageSelected, so tab 0
                                // is reloaded here; this needs the response to contain at least
                                // one layer.
                                RecommendFragment fragment = (RecommendFragment) adapter.getItem(0);
                                fragment.Reload();
                                LoadedFragment.add(Integer.valueOf(0));
                            }
                        });
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {

                    }
                });
    }


    /**
     * Builds a new RecommendFragment for each layer guid, separate from the instances cached
     * inside FragmentAdapter.
     */
    public List<Fragment> getFragments(List<TopLayer> mTopLayers) {

        List<Fragment> Fragments = new ArrayList<Fragment>();

        for (int i = 0; i < mTopLayers.size(); i++) {
            Fragments.add(RecommendFragment.getInstance(mTopLayers.get(i).getGuid()));
        }

        return Fragments;
    }

    /**
     * Creates each tab's fragment lazily and caches it by position, so repeated getItem calls for
     * one position return the same fragment.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<TopLayer> mList;
        private ArrayList<RecommendFragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<TopLayer> list) {
            super(fm);
            mList = list;
            // Filled with one null per layer so getItem can store a fragment at its index with
            // set.
            mFragments = new ArrayList<RecommendFragment>();
            for (int i = 0; i < mList.size(); i++) {
                mFragments.add(null);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            RecommendFragment f = mFragments.get(position);
            // Example: the first getItem(1) creates and stores a fragment for layer 1; later calls
            // return that stored fragment.
            if (f == null) {
                f = RecommendFragment.getInstance(mList.get(position).getGuid());
                mFragments.set(position, f);
            }
            return f;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            return;
        }
    }
}
