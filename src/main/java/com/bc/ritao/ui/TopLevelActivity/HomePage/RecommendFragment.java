/*
 * Builds the recommend home tab as one vertical LinearLayout whose sections are all created in
 * code inside the inflated fragment_recommend shell. getInstance stores a guid in the arguments,
 * onCreate hands them to the presenter, and onCreateView finds llContainer. Each generate callback
 * of RecommendFragmentView.FragmentView then appends one section to the bottom of llContainer, so
 * the order of those calls is the order on screen. Sections that share a click listener record
 * their generated ids in per-type lists, and onItemClick checks those lists to tell which section
 * was tapped and which adapter to read. Topic taps end in jumpToTopicDetailActivity, while product
 * and category taps open the product detail or product list screens.
 */
package com.bc.ritao.ui.TopLevelActivity.HomePage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.bc.model.Category;
import com.bc.model.Topic;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u9996u9875.HomePageHotCategoryAdapter;
import com.bc.ritao.adapter.u9996u9875.HomePageNiceGoodsAdapter;
import com.bc.ritao.adapter.u9996u9875.HomePagePicOnlyListAdapter;
import com.bc.ritao.adapter.u9996u9875.HomePageRecyclerViewComboLayoutAdapter;
import com.bc.ritao.adapter.u9996u9875.HomePageShortCutLinkAdapter;
import com.bc.ritao.adapter.u9996u9875.HomePageWeAllBuyAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.NetworkImageHolderView;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.util.ScreenUtils;
import com.bc.util.ViewUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.MyListView;
import com.bc.widget.OnePlusLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for shortcut grids, picture lists and one-plus blocks, so one
 * onItemClick and one onOnePlusItemClick serve every section of those kinds; the generic
 * parameters tie it to RecommendFragmentPresenter through BaseFragment.
 */
public class RecommendFragment extends BaseFragment<RecommendFragmentView.FragmentView, RecommendFragmentPresenter>
        implements RecommendFragmentView.FragmentView, AdapterView.OnItemClickListener, OnePlusLayout.OnOnePlusItemClickListener{
    /*----------------------View----------------------*/
    View view;  //Fragment引入的布局视图
    /**
     * Parent of every generated section. It is only set in onCreateView, so the generate methods
     * must run after the view exists, or addView is called on null.
     */
    LinearLayout llContainer;    //在onCreateView里面初始化


    /*----------------------Generate id List----------------------*/
    List<Integer> bannerIdList; //用于在暂停刷新的时候停止
    List<Integer> shortCutIdList; //用于在发生点击事件的时候判断是否是此布局
    /**
     * Ids of OnePlusLayout sections added by generateType34View.
     */
    List<Integer> onePlusIdList;
    /**
     * Ids of the combo lists from generateType5View, which get no item click listener in this
     * class.
     */
    List<Integer> recyclerIdList;
    /**
     * Ids of the picture-only lists from generateType6View; onItemClick matches a MyListView
     * parent against these before reading a Topic from its adapter.
     */
    List<Integer> picIdList;

    /*----------------------Life Circle----------------------*/
    @Override
    public RecommendFragmentPresenter initPresenter() {
        // Supplies the presenter that BaseFragment keeps as mPresenter, built with mContext.
        return new RecommendFragmentPresenter(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The id lists are created once per fragment instance, so ids from every generate call
        // accumulate in them for the fragment's life.
        super.onCreate(savedInstanceState);
        //实例化请求的各块视图的
        bannerIdList = new ArrayList<>();
        shortCutIdList = new ArrayList<>();
        onePlusIdList = new ArrayList<>();
        recyclerIdList = new ArrayList<>();
        picIdList = new ArrayList<>();
        // Forwards the Bundle from getInstance, which holds the guid under the key "guid";
        // getArguments is null if the fragment was created without getInstance.
        mPresenter.handleArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the container adds the returned view itself.
        // The root is kept in the field so onResume and onDestroy can look banners up by id inside
        // it.
        view = inflater.inflate(R.layout.fragment_recommend, container, false);
        llContainer = view.findViewById(R.id.llContainer);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 轮播图暂停
     */

    @Override
    public void onDestroy() {
        // Looks each recorded banner id up inside view and stops its automatic page turning; the
        // null check skips any id that no longer resolves to a banner in this tree.
        super.onDestroy();
        for (int i = 0; i < bannerIdList.size(); i++) {
            ConvenientBanner convenientBanner = view.findViewById(bannerIdList.get(i));
            if (convenientBanner != null) {
                convenientBanner.stopTurning();
            }
        }
    }

    /**
     * 轮播图继续
     */
    @Override
    public void onResume() {
        // Restarts turning on every recorded banner with a 5000 ms interval. While bannerIdList is
        // empty the loop does nothing, and a banner added after this runs is started only by a
        // later onResume.
        super.onResume();
        for (int i = 0; i < bannerIdList.size(); i++) {
            ConvenientBanner convenientBanner = view.findViewById(bannerIdList.get(i));
            if (convenientBanner != null) {
                convenientBanner.startTurning(5000);
            }
        }
    }

    /**
     * Factory that stores guid under "guid" in the arguments, the Bundle that onCreate passes to
     * the presenter; setArguments happens here before the fragment is ever attached.
     */
    public static RecommendFragment getInstance(String guid) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guid",guid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*----------------------Override----------------------*/
    @Override
    public void Reload() {
        // Runs the base reload, then asks the presenter for the page data again; the sections come
        // back through the generate callbacks.
        super.Reload();
        mPresenter.getData();
    }

    /*----------------------Interface----------------------*/

    @Override
    public void generateType1View(List<Topic> extras) {
        // Banner of the extras topics, 150 dp high as converted by ScreenUtils.dip2px and as wide
        // as the container.
        ConvenientBanner convenientBanner = new ConvenientBanner(getActivity(), true);
        // The id is set before the banner is added, because onResume and onDestroy find banners
        // only through the ids kept in bannerIdList.
        int id = ViewUtil.generateViewId();
        bannerIdList.add(id);
        convenientBanner.setId(id);
        convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 150)));
        // Each page is drawn by a fresh NetworkImageHolderView for the matching topic in extras.
        // The two drawables are the unselected and selected indicator dots, aligned right. A
        // tapped page index is resolved against the same extras list, so tapping page 2 opens the
        // third Topic.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, extras).setPageIndicator(new int[]{R.drawable.main_uncheck, R.drawable.main_checked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnPageChangeListener(null)//监听翻页事件
                .setOnItemClickListener(new ConvenientBannerItemClickImpl(extras));//监听点击事件
        llContainer.addView(convenientBanner);
    }

    @Override
    public void generateType2View(List<Topic> extras) {
        MyGridView gridView = new MyGridView(getActivity());

        // Recording the id in shortCutIdList is what lets the shared onItemClick recognise this
        // grid; an id missing from that list would make taps here open nothing.
        int id = ViewUtil.generateViewId();
        shortCutIdList.add(id);
        gridView.setId(id);

        gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Four columns, so eight topics give two full rows and a ninth starts a third; padding is
        // 15 dp on every side over a white background.
        gridView.setNumColumns(4);
        int pad = ScreenUtils.dip2px(getActivity(), 15);
        gridView.setPadding(pad, pad, pad, pad);
        gridView.setBackgroundColor(Color.WHITE);
        HomePageShortCutLinkAdapter adapter = new HomePageShortCutLinkAdapter(getActivity());
        adapter.setList(extras);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this); //监听ITEM点击事件
        llContainer.addView(gridView);
    }

    @Override
    public void generateType34View(List<Topic> extras) {
        OnePlusLayout onePlusLayout = new OnePlusLayout(getActivity());

        // The id is kept in onePlusIdList; taps in this layout arrive as a Topic through
        // onOnePlusItemClick rather than by an id lookup.
        int id = ViewUtil.generateViewId();
        onePlusIdList.add(id);
        onePlusLayout.setId(id);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 6 dp top margin separates this block from the section above; the left, right and
        // bottom margins stay 0.
        layoutParams.setMargins(0, ScreenUtils.dip2px(mContext, 6), 0, 0);
        onePlusLayout.setLayoutParams(layoutParams);
        onePlusLayout.setData(extras);
        onePlusLayout.setOnOnePlusItemClickListener(this);
        llContainer.addView(onePlusLayout);
    }

    @Override
    public void generateType5View(List<Topic> extras) {
        MyListView myListView = new MyListView(getActivity());

        int id = ViewUtil.generateViewId();
        recyclerIdList.add(id);
        myListView.setId(id);

        myListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        myListView.setBackgroundColor(Color.WHITE);
        // Rows come from HomePageRecyclerViewComboLayoutAdapter, and no item click listener is
        // attached to this list.
        HomePageRecyclerViewComboLayoutAdapter adapter = new HomePageRecyclerViewComboLayoutAdapter(getActivity());
        adapter.setList(extras);
        myListView.setAdapter(adapter);
        // A divider height of 0 places the rows flush against each other.
        myListView.setDividerHeight(0);
        llContainer.addView(myListView);
    }

    @Override
    public void generateType6View(List<Topic> extras) {
        MyListView myListView = new MyListView(getActivity());

        int id = ViewUtil.generateViewId();
        // Registered in picIdList, so the shared onItemClick treats taps in this list as topic
        // taps and casts its adapter to HomePagePicOnlyListAdapter.
        picIdList.add(id);
        myListView.setId(id);

        myListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        myListView.setBackgroundColor(Color.WHITE);
        HomePagePicOnlyListAdapter adapter = new HomePagePicOnlyListAdapter(getActivity());
        adapter.setList(extras);
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(this); //监听ITEM点击事件
        llContainer.addView(myListView);
    }

    //为你推荐
    @Override
    public void generateWeinituijian(List<MasterSaleProduct> beans) {
        //----------------------Generate           空控件          ----------------------//
        {
            // Each braced block scopes its own locals, so names like view and llHot can repeat.
            // Here the local view shadows the field and is only a 25 dp blank gap above the title.
            View view = new View(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 25)));
            llContainer.addView(view);
        }
        //----------------------Generate      热门分类LinearLayout      ----------------------//
        {
            LinearLayout llHot = new LinearLayout(getActivity());

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gravity on the params centers llHot inside llContainer, while setGravity centers the
            // icon and the title text inside llHot.
            linearLayoutParams.gravity = Gravity.CENTER;
            llHot.setLayoutParams(linearLayoutParams);
            llHot.setGravity(Gravity.CENTER);//这里是linearlayout里面的控制

            ImageView ivHot = new ImageView(mContext);
            ivHot.setImageResource(R.drawable.ic_hot_category);

            TextView tvHot = new TextView(mContext);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(ScreenUtils.dip2px(mContext, 10), 0, 0, 0); //setMargins 设置4个方向 包裹父控件的间隙
            tvHot.setLayoutParams(params1);
            tvHot.setText("精选商品 为您推荐");
            tvHot.setTextColor(Color.parseColor("#121212"));
            tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvHot.setGravity(Gravity.CENTER);

            llHot.addView(ivHot);
            llHot.addView(tvHot);
            llContainer.addView(llHot);
        }
        //----------------------Generate      空白条ListView      ----------------------//
        {
            {
                // A 15 dp Space between the title row and the list; Space takes room but draws
                // nothing.
                Space space = new Space(mContext);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 15));
                space.setLayoutParams(layoutParam);
                llContainer.addView(space);
            }
        }
        //----------------------Generate      ListView      ----------------------//
        {
            // No id is generated for this list because its own anonymous listener handles taps, so
            // the shared onItemClick never receives them.
            MyListView myListView = new MyListView(getActivity());
            myListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final HomePageNiceGoodsAdapter adapter = new HomePageNiceGoodsAdapter(getActivity());
            adapter.setList(beans);
            myListView.setAdapter(adapter);
            //home page nice good 商品跳转
            myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the product at the tapped position from the adapter and passes its
                    // guid as "productGuid" to ProductDetailActivity.
                    getActivity().startActivity(
                            new Intent(getContext(),ProductDetailActivity.class)
                                    .putExtra("productGuid",((MasterSaleProduct) adapter.getItem(position)).getGuid()));
                }
            });
            // A transparent 6 dp divider plus 6 dp padding on every side spaces the cards evenly:
            // 6 dp between rows and 6 dp around the list edges.
            myListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            myListView.setDividerHeight(ScreenUtils.dip2px(mContext,6));
            int pad = ScreenUtils.dip2px(getActivity(), 6);
            myListView.setPadding(pad, pad, pad, pad);
            llContainer.addView(myListView);
        }
    }

    @Override
    public void generateDajiadouzaimai(List<MasterSaleProduct> extras) {
        //----------------------Generate           空控件          ----------------------//
        {
            // Same layout pattern as generateWeinituijian, but the top gap is a 25 dp Space and
            // the title row reads "大家都在买".
            Space space = new Space(mContext);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 25));
            space.setLayoutParams(layoutParam);
            llContainer.addView(space);
        }
        //----------------------Generate      "大家都在买"      ----------------------//
        {
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.gravity = Gravity.CENTER;
            ll.setLayoutParams(linearLayoutParams);
            ll.setGravity(Gravity.CENTER);//这里是linearlayout里面的控制

            ImageView ivHot = new ImageView(mContext);
            ivHot.setImageResource(R.drawable.ic_hot_category);

            TextView tvHot = new TextView(mContext);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(ScreenUtils.dip2px(mContext, 10), 0, 0, 0); //setMargins 设置4个方向 包裹父控件的间隙
            tvHot.setLayoutParams(params1);
            tvHot.setText("大家都在买");
            tvHot.setTextColor(Color.parseColor("#121212"));
            tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvHot.setGravity(Gravity.CENTER);

            ll.addView(ivHot);
            ll.addView(tvHot);
            llContainer.addView(ll);
        }
        //----------------------Generate      空白GridView      ----------------------//
        {
            {
                Space space = new Space(mContext);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 10));
                space.setLayoutParams(layoutParam);
                llContainer.addView(space);
            }
        }
        //----------------------Generate      GridView      ----------------------//
        {
            MyGridView myGridView = new MyGridView(getActivity());

            myGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Two columns with 6 dp horizontal and vertical spacing and 6 dp padding; seven
            // products fill four rows, the last holding one.
            myGridView.setNumColumns(2);
            myGridView.setHorizontalSpacing(ScreenUtils.dip2px(mContext, 6));
            myGridView.setVerticalSpacing(ScreenUtils.dip2px(mContext, 6));
            int pad = ScreenUtils.dip2px(getActivity(), 6);
            myGridView.setPadding(pad, pad, pad, pad);

            final HomePageWeAllBuyAdapter adapter = new HomePageWeAllBuyAdapter(getActivity());
            adapter.setList(extras);
            myGridView.setAdapter(adapter);
            //大家都在买
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same product jump as the recommended list: the adapter item at the tapped
                    // position supplies the "productGuid" extra.
                    getActivity().startActivity(
                            new Intent(getContext(),ProductDetailActivity.class)
                                    .putExtra("productGuid",((MasterSaleProduct) adapter.getItem(position)).getGuid()));
                }
            });
            llContainer.addView(myGridView);
        }
        //----------------------Generate      首页的最后Linearlayout      ----------------------//
        {
            // Footer text appended right after the grid; only its text is set, so it keeps the
            // default text size and colour.
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.gravity = Gravity.CENTER;
            ll.setLayoutParams(linearLayoutParams);
            ll.setGravity(Gravity.CENTER);//这里是linearlayout里面的控制
            TextView tvHot = new TextView(mContext);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvHot.setLayoutParams(params1);
            tvHot.setText("本页已加载完成，看看其他页面吧~");
            ll.addView(tvHot);
            llContainer.addView(ll);
        }
    }

    //热门分类
    @Override
    public void generateChangYongFenLei(final List<Category> list) {
        {
            {
                // A white 15 dp strip with a 6 dp top margin. With the white title row and the
                // white 20 dp strip after it, this forms one white block that the white category
                // grid continues.
                View view = new View(mContext);
                view.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 15));
                layoutParam.setMargins(0, ScreenUtils.dip2px(mContext, 6), 0, 0);
                view.setLayoutParams(layoutParam);
                llContainer.addView(view);
            }
            //----------------------Generate      热门分类LinearLayout      ----------------------//
            {
                LinearLayout llHot = new LinearLayout(getActivity());

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.gravity = Gravity.CENTER;
                llHot.setLayoutParams(linearLayoutParams);
                llHot.setBackgroundColor(Color.WHITE);
                llHot.setGravity(Gravity.CENTER);//这里是linearlayout里面的控制

                ImageView ivHot = new ImageView(mContext);
                ivHot.setImageResource(R.drawable.ic_hot_category);

                TextView tvHot = new TextView(mContext);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(ScreenUtils.dip2px(mContext, 10), 0, 0, 0); //setMargins 设置4个方向 包裹父控件的间隙
                tvHot.setLayoutParams(params1);
                tvHot.setText("热门分类");
                tvHot.setTextColor(Color.parseColor("#121212"));
                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvHot.setGravity(Gravity.CENTER);

                llHot.addView(ivHot);
                llHot.addView(tvHot);
                llContainer.addView(llHot);
            }
            {
                View view = new View(mContext);
                view.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 20));

                view.setLayoutParams(layoutParam);
                llContainer.addView(view);
            }
            //----------------------Generate      GridView      ----------------------//
            {
                MyGridView myGridView = new MyGridView(getActivity());

                myGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Five columns with 10 dp padding; twelve categories give rows of 5, 5 and 2.
                myGridView.setNumColumns(5);
                int pad = ScreenUtils.dip2px(getActivity(), 10);
                myGridView.setPadding(pad, pad, pad, pad);
                myGridView.setBackgroundColor(Color.WHITE);

                final HomePageHotCategoryAdapter adapter = new HomePageHotCategoryAdapter(getActivity());
                adapter.setList(list);
                myGridView.setAdapter(adapter);
                //热门分类
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the product list with startType 1 plus the tapped category's name
                        // and guid; the Category is read from the adapter once for each extra.
                        startActivity(new Intent(getActivity(),ProductListActivity.class)
                                .putExtra("startType",1)
                                .putExtra("categoryName",((Category) adapter.getItem(position)).getName())
                                .putExtra("categoryGuid",((Category) adapter.getItem(position)).getGuid()));
                    }
                });
                llContainer.addView(myGridView);
            }
        }
    }

    /*----------------------Tools----------------------*/
    private class ConvenientBannerItemClickImpl implements OnItemClickListener {
        /**
         * The same list that was given to setPages, so banner page indices line up with its
         * positions.
         */
        private List<Topic> topicList;

        public ConvenientBannerItemClickImpl(List<Topic> topicList) {
            this.topicList = topicList;
        }

        @Override
        public void onItemClick(int i) {
            // i is the page index reported by ConvenientBanner and indexes topicList directly.
            Topic topic = topicList.get(i);
            jumpToTopicDetailActivity(topic);
        }
    }

    /*----------------------Click Event----------------------*/
    @Override
    public void OnClick(View v) {
    }

    /*----------------------ItemClick----------------------*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {   //此方法是共用的，对于同一种view类型的观察组件来说
        int sc = parent.getId();    //通过这id区分是否是那个布局里的点击事件
        // Only MyListView and MyGridView parents are matched, and a parent whose id is in neither
        // list falls through with no effect. For example, a tap at position 1 in a list whose id
        // is in picIdList opens the Topic that list's adapter holds at position 1.
        if (parent instanceof MyListView) {
            for (int i = 0; i < picIdList.size(); i++) {
                if (sc == picIdList.get(i)) {
                    jumpToTopicDetailActivity(((HomePagePicOnlyListAdapter) ((MyListView) parent).getAdapter()).getItem(position));
                    break;
                }
            }
        } else if (parent instanceof MyGridView) {
            for (int i = 0; i < shortCutIdList.size(); i++) {
                // The Integer from the list is unboxed before ==, so this compares id values, not
                // object identity.
                if (shortCutIdList.get(i) == sc) {
                    // The cast holds because every id in shortCutIdList belongs to a grid built
                    // with HomePageShortCutLinkAdapter in generateType2View.
                    jumpToTopicDetailActivity(((HomePageShortCutLinkAdapter) ((MyGridView) parent).getAdapter()).getItem(position));
                    break;
                }
            }
        }
    }

    //onePlusClick
    @Override
    public void onOnePlusItemClick(Topic item) {
        // OnePlusLayout hands over the Topic itself, so no id lookup is needed here.
        jumpToTopicDetailActivity(item);
    }

    /**
     * Every topic tap ends here: the Topic goes into a Bundle as a Serializable under "Topic", and
     * TopicDetailActivity is started from the fragment.
     */
    private void jumpToTopicDetailActivity(Topic topic) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Topic", topic);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
