/*
 * Shows a pull-to-refresh grid of products and lets the user sort it by popularity or price and
 * filter it by brand and category. The activity is the view side of a presenter pair. It forwards
 * the launching intent, sort choices, selected filter guids and page loads to
 * ProductListPresenter, and the presenter pushes product, brand and category lists back through
 * the view callbacks. Brand and category check states live in two Boolean lists that are shared by
 * reference with their grid adapters. A static reference to the live instance lets other screens
 * refresh the cart badge or play the cart animation.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.Category;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u5546u54c1u5217u8868.ProductListBrandGridAdapter;
import com.bc.ritao.adapter.u5546u54c1u5217u8868.ProductListCategoryGridAdapter;
import com.bc.ritao.adapter.u5546u54c1u5217u8868.ProductListListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.PersonalCenter.BrowseRecordActivity;
import com.bc.util.SP;
import com.bc.widget.TopBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity<ProductListContact.ProductListView,ProductListPresenter> implements ProductListContact.ProductListView,AdapterView.OnItemClickListener{
    private TopBarLayout tbTitle;
    private ImageView ivCategoryDown;
    private TextView tvCategory;
    private LinearLayout llCategory;
    private LinearLayout llCategoryPop;
    private TextView tvCategorySure;
    private TextView tvCategoryReset;
    private GridView gvCategory;
    private ImageView ivBrandDown;
    private TextView tvBrand;
    private LinearLayout llBrand;
    private ImageView ivPriceDown;
    private ImageView ivPriceUp;
    private TextView tvPrice;
    private LinearLayout llPrice;
    private TextView tvHot;
    private LinearLayout llHot;
    private ImageView ivHotUp;
    private ImageView ivHotDown;
    private LinearLayout llBrandPop;
    private TextView tvSure;
    private TextView tvReset;
    private GridView gvBrand;
    private TextView tvTotalQuantityInShopCart;
    private ImageView ivShopCart = null;
    private ImageView ivListShopCart = null;
    private ImageView ivListFooter = null;
    private Animation animation;
    private ProductListCategoryGridAdapter categoryGridAdapter;
    private ProductListBrandGridAdapter brandGridAdapter;
    /**
     * Holds the most recently created instance so the static helpers below can reach it; onDestroy
     * clears it only when it still points at the instance being destroyed.
     */
    public static ProductListActivity PRODUCTLISTACTIVITY;
    /**
     * One flag per category grid position, true when that category is checked. The category
     * adapter is given this same list object, so it is always changed in place (cleared and
     * refilled, never replaced) to keep the adapter in step.
     */
    List<Boolean> checkCategoryList = new ArrayList<>();
    /**
     * One flag per brand grid position, shared with the brand adapter in the same way once
     * setProductBrandList hands it over.
     */
    List<Boolean> checkBrandList = new ArrayList<>();
    private ProductListListAdapter adapter;
    private PullToRefreshGridView gvProduct;
    private GridView gvInner;
    /**
     * Whether the brand panel is open; every path that shows or hides llBrandPop updates it too.
     */
    private boolean isOpen = false;
    /**
     * Whether the category panel is open, kept in step with llCategoryPop the same way.
     */
    private boolean isCategoryOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so the static helpers can reach this instance as soon as it exists.
        PRODUCTLISTACTIVITY = this;
        setContentView(R.layout.activity_product_list);
        // The presenter sees the intent before the first getProductList call below, which asks the
        // presenter for its start type.
        mPresenter.handleIntent(getIntent());
        // Must run before the badge update: tvTotalQuantityInShopCart is found here, and
        // _updateTotalQuantityInShopCart silently does nothing while it is null.
        initView();

        ivShopCart = findViewById(R.id.ivTopicCarIcon);
        _updateTotalQuantityInShopCart(); //更新购物车的数量

        mPresenter.getProductList(mPresenter.getStartType());


        //购物车动画
        animation = AnimationUtils.loadAnimation(mContext, R.anim.cart_topic_anim);
        // Hiding the icon when the animation ends means it is only visible while a run started by
        // _showShopCartAnimation is playing.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivShopCart.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer list screen that
        // has already replaced it keeps receiving the static calls.
        if (PRODUCTLISTACTIVITY == this) {
            PRODUCTLISTACTIVITY = null;
        }
        super.onDestroy();
    }

    //运行动画
    private void _showShopCartAnimation() {
        // The icon is null until onCreate finds it; once found, it is made visible for the
        // animation and hidden again by the listener at the end.
        if (ivShopCart != null) {
            ivShopCart.setVisibility(View.VISIBLE);
            ivShopCart.startAnimation(animation);
        }
    }

    //运行动画 外部类调用这个方法
    public static void showShopCartAnimation() {
        // Does nothing when no list screen is alive, and any exception from the instance call is
        // swallowed, so callers never fail because of this screen.
        try {
            if (PRODUCTLISTACTIVITY != null) {
                PRODUCTLISTACTIVITY._showShopCartAnimation();
            }
        } catch (Exception ex) {
        }
    }

    private void _updateTotalQuantityInShopCart() {
        if (tvTotalQuantityInShopCart != null) {
            // Reads the stored cart count. For example, 3 shows the badge with the text 3, while 0
            // or a negative value hides it with INVISIBLE, which still keeps its layout space.
            int totalCount = SP.getInstance(mContext).getTotalQuantityInShopCart();
            if (totalCount > 0) {
                tvTotalQuantityInShopCart.setVisibility(View.VISIBLE);
                tvTotalQuantityInShopCart.setText(Integer.toString(totalCount));
            }
            else {
                tvTotalQuantityInShopCart.setVisibility(View.INVISIBLE);
            }
        }
    }


    public static void updateTotalQuantityInShopCart() {
        // Same guard and exception swallowing as showShopCartAnimation.
        try {
            if (PRODUCTLISTACTIVITY != null) {
                PRODUCTLISTACTIVITY._updateTotalQuantityInShopCart();
            }
        } catch (Exception ex) {
        }
    }

    private void initView(){
        tbTitle  = findViewById(R.id.tbTitle);
        llCategoryPop = findViewById(R.id.llCategoryPop);
        llCategoryPop.setOnClickListener(this);
        tvCategorySure = findViewById(R.id.tvCategorySure);
        tvCategorySure.setOnClickListener(this);
        tvCategoryReset = findViewById(R.id.tvCategoryReset);
        tvCategoryReset.setOnClickListener(this);
        gvCategory = findViewById(R.id.gvCategory);
        llBrandPop = findViewById(R.id.llBrandPop);
        llBrandPop.setOnClickListener(this);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
        tvReset = findViewById(R.id.tvReset);
        tvReset.setOnClickListener(this);
        gvBrand = findViewById(R.id.gvBrand);
        llCategory = findViewById(R.id.llCategory);
        ivCategoryDown = findViewById(R.id.ivCategoryDown);
        tvCategory = findViewById(R.id.tvCategory);
        llBrand = findViewById(R.id.llBrand);
        ivBrandDown = findViewById(R.id.ivBrandDown);
        tvBrand = findViewById(R.id.tvBrand);
        llPrice = findViewById(R.id.llPrice);
        ivPriceDown = findViewById(R.id.ivPriceDown);
        ivPriceUp = findViewById(R.id.ivPriceUp);
        tvPrice = findViewById(R.id.tvPrice);
        tvHot = findViewById(R.id.tvHot);
        llHot = findViewById(R.id.llHot);
        ivHotUp = findViewById(R.id.ivHotUp);
        ivHotDown = findViewById(R.id.ivHotDown);
        tvTotalQuantityInShopCart = findViewById(R.id.tvTotalQuantityInShopCart);
        ivListFooter   = findViewById(R.id.ivListFooter);
        ivListShopCart = findViewById(R.id.ivListShopCart);
        ivListShopCart.setOnClickListener(this);
        ivListFooter.setOnClickListener(this);
        gvProduct = findViewById(R.id.gvProduct);
        gvProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull down resets paging to 0 before reloading. A pull up calls the same loader
                // without touching the page number, so the presenter's own page state decides what
                // comes next.
                mPresenter.setPageNo(0);
                mPresenter.getProductList(mPresenter.getStartType());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                mPresenter.getProductList(mPresenter.getStartType());
            }
        });
        // The product adapter and item clicks are attached to the inner GridView wrapped by the
        // pull-to-refresh widget, not to the wrapper.
        gvInner = gvProduct.getRefreshableView();
        adapter = new ProductListListAdapter(mContext);
        gvInner.setAdapter(adapter);
        gvInner.setOnItemClickListener(this);
        llHot.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llBrand.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        tvHot.getPaint().setAntiAlias(true);
        tvBrand.getPaint().setAntiAlias(true);
        tvPrice.getPaint().setAntiAlias(true);
        tvCategory.getPaint().setAntiAlias(true);
        brandGridAdapter = new ProductListBrandGridAdapter(mContext);
        gvBrand.setAdapter(brandGridAdapter);

        gvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                brandGridAdapter.getItem(position);
                // Flips the flag at the tapped position in the list the adapter also holds, then
                // redraws. This needs setProductBrandList to have added a flag for every brand
                // first; otherwise set() throws IndexOutOfBoundsException.
                checkBrandList.set(position,!checkBrandList.get(position));
                brandGridAdapter.notifyDataSetChanged();

            }
        });

        categoryGridAdapter = new ProductListCategoryGridAdapter(mContext);
        // The category adapter receives the check list here, while the brand adapter only receives
        // its list when brands arrive in setProductBrandList.
        categoryGridAdapter.setCheckList(checkCategoryList);
        gvCategory.setAdapter(categoryGridAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                categoryGridAdapter.getItem(position);
                checkCategoryList.set(position, !checkCategoryList.get(position));
                categoryGridAdapter.notifyDataSetChanged();
            }
        });
        // The toolbar title comes from the launching intent's categoryName extra.
        String categoryName = getIntent().getStringExtra("categoryName");
        tbTitle.setTitle(categoryName);
    }

    private void initBrandPopUp(){
        // Closes the category panel first if it is showing, so the two filter panels are never
        // open together.
        if (llCategoryPop.getVisibility() == View.VISIBLE){
            llCategoryPop.setVisibility(View.GONE);
            isCategoryOpen = false;
            tvCategory.setTextColor(getResources().getColor(R.color.bc_black));
            tvCategory.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            ivCategoryDown.setImageResource(R.drawable.ic_grey_down);
        }
        // Toggles on isOpen rather than on the view's visibility. Open means a red underlined
        // label with an up arrow; closed means a black plain label with a grey down arrow.
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is passed each time to keep
        // smoothing.
        if (isOpen){
            isOpen = false;
            tvBrand.setTextColor(getResources().getColor(R.color.bc_black));
            tvBrand.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            ivBrandDown.setImageResource(R.drawable.ic_grey_down);
            llBrandPop.setVisibility(View.GONE);

        }else {
            isOpen = true;
            tvBrand.setTextColor(getResources().getColor(R.color.bc_red));
            tvBrand.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ivBrandDown.setImageResource(R.drawable.ic_red_up);
            llBrandPop.setVisibility(View.VISIBLE);
        }
    }

    private void initCategoryPopUp(){
        // Mirror of initBrandPopUp with the roles of the two panels swapped.
        if (llBrandPop.getVisibility() == View.VISIBLE){
            llBrandPop.setVisibility(View.GONE);
            isOpen = false;
            tvBrand.setTextColor(getResources().getColor(R.color.bc_black));
            tvBrand.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            ivBrandDown.setImageResource(R.drawable.ic_grey_down);
        }
        if (isCategoryOpen){
            isCategoryOpen = false;
            tvCategory.setTextColor(getResources().getColor(R.color.bc_black));
            tvCategory.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            ivCategoryDown.setImageResource(R.drawable.ic_grey_down);
            llCategoryPop.setVisibility(View.GONE);

        }else {
            isCategoryOpen = true;
            tvCategory.setTextColor(getResources().getColor(R.color.bc_red));
            tvCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ivCategoryDown.setImageResource(R.drawable.ic_red_up);
            llCategoryPop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnClick(View view) {

        // The footer and list cart icons are matched by reference before the id switch. Tapping
        // the cart icon finishes this screen first and then asks MainActivity to show its cart.
        if(view == ivListFooter ) {
            startActivity(new Intent(mContext, BrowseRecordActivity.class));
        }
        else if (view == ivListShopCart){
            finish();
            MainActivity.showShopCart();
        }
        else {
            switch (view.getId()){
                case R.id.llHot:
                    // Each tap flips the arrow. If the up arrow is hidden, it is shown and the
                    // order becomes desc; otherwise the down arrow is shown and the order becomes
                    // asc. Price below follows the same pattern, so the first tap's direction
                    // depends on which arrow the layout shows at start.
                    if (ivHotUp.getVisibility() == View.GONE){
                        ivHotUp.setVisibility(View.VISIBLE);
                        ivHotDown.setVisibility(View.GONE);
                        mPresenter.setPopularOrderBy("desc");
                    }
                    else {
                        ivHotUp.setVisibility(View.GONE);
                        ivHotDown.setVisibility(View.VISIBLE);
                        mPresenter.setPopularOrderBy("asc");
                    }
                    break;
                case R.id.llPrice:
                    if (ivPriceUp.getVisibility() == View.GONE){
                        ivPriceUp.setVisibility(View.VISIBLE);
                        ivPriceDown.setVisibility(View.GONE);
                        mPresenter.setPriceOrderBy("desc");
                    }
                    else {
                        ivPriceUp.setVisibility(View.GONE);
                        ivPriceDown.setVisibility(View.VISIBLE);
                        mPresenter.setPriceOrderBy("asc");
                    }
                    break;
                case R.id.llBrand:
                    initBrandPopUp();
                    break;
                case R.id.llCategory:
                    initCategoryPopUp();
                    break;
                // Tapping the panel background closes the brand panel without sending the current
                // checks to the presenter.
                case R.id.llBrandPop:
                    llBrandPop.setVisibility(View.GONE);
                    isOpen = false;
                    tvBrand.setTextColor(getResources().getColor(R.color.bc_black));
                    tvBrand.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    ivBrandDown.setImageResource(R.drawable.ic_grey_down);
                    break;
                case R.id.tvReset:
                    // Cleared and refilled rather than replaced because the adapter holds this
                    // same list object. Afterwards every brand is unchecked and the presenter's
                    // brand filter is set to null.
                    checkBrandList.clear();
                    for(int i = 0; i < brandGridAdapter.getCount(); i++){//设全部非选中
                        checkBrandList.add(false);
                    }
                    brandGridAdapter.notifyDataSetChanged();
                    mPresenter.setSelectedBrandList(null);
                    break;
                case R.id.tvSure:
                    isOpen = false;
                    tvBrand.setTextColor(getResources().getColor(R.color.bc_black));
                    tvBrand.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    ivBrandDown.setImageResource(R.drawable.ic_grey_down);
                    llBrandPop.setVisibility(View.GONE);
                    // Confirming closes the panel and hands the presenter the guids that the
                    // adapter reports as selected.
                    mPresenter.setSelectedBrandList(brandGridAdapter.getSelectedGuids());
                    break;
                case R.id.llCategoryPop:
                    // Background tap closes the category panel and keeps the presenter's current
                    // category filter.
                    llCategoryPop.setVisibility(View.GONE);
                    isCategoryOpen = false;
                    tvCategory.setTextColor(getResources().getColor(R.color.bc_black));
                    tvCategory.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    ivCategoryDown.setImageResource(R.drawable.ic_grey_down);
                    break;
                case R.id.tvCategoryReset:
                    // Refilled in place for the same reason as the brand reset; the presenter's
                    // category filter becomes null.
                    checkCategoryList.clear();
                    for(int i = 0; i < categoryGridAdapter.getCount(); i++){
                        checkCategoryList.add(false);
                    }
                    categoryGridAdapter.notifyDataSetChanged();
                    mPresenter.setSelectedCategoryList(null);
                    break;
                case R.id.tvCategorySure:
                    isCategoryOpen = false;
                    tvCategory.setTextColor(getResources().getColor(R.color.bc_black));
                    tvCategory.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    ivCategoryDown.setImageResource(R.drawable.ic_grey_down);
                    llCategoryPop.setVisibility(View.GONE);
                    // Confirming closes the panel and passes the selected category guids to the
                    // presenter.
                    mPresenter.setSelectedCategoryList(categoryGridAdapter.getSelectedGuids());
                    break;
            }
        }
    }

    @Override
    public ProductListPresenter initPresenter() {
        return new ProductListPresenter(mContext);
    }

    @Override
    public void addProductListToView(List<MasterSaleProduct> productList) {
        // Appends a page to the grid, unlike setProductListToView, which replaces the contents. In
        // both cases the refresh indicator is then stopped, and any exception from that is
        // ignored.
        adapter.addListAndRefresh(productList);
        try{
            gvProduct.onRefreshComplete();
        }
        catch (Exception ex){
        }
    }

    @Override
    public PullToRefreshGridView getPullToRefreshGridView() {
        return gvProduct;
    }

    @Override
    public void setProductListToView(List<MasterSaleProduct> productList) {
        adapter.setListAndRefresh(productList);
        try{
            gvProduct.onRefreshComplete();
        }
        catch (Exception ex){
        }
    }

    @Override
    public void setProductBrandList(List<Brand> list) {
        // Adds one unchecked flag per brand to the existing list, so grid positions line up with
        // indexes in checkBrandList, before the adapter receives both.
        for(int i = 0; i < list.size(); i++){
            checkBrandList.add(false);
        }
        brandGridAdapter.setCheckList(checkBrandList);
        brandGridAdapter.setListAndRefresh(list);

    }

    @Override
    public void setProductCategoryList(List<Category> list) {
        // Same per-position flag setup as for brands, using the category list the adapter already
        // holds.
        for(int i = 0; i < list.size(); i++){
            checkCategoryList.add(false);
        }
        categoryGridAdapter.setCheckList(checkCategoryList);
        categoryGridAdapter.setListAndRefresh(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the product detail screen for the tapped product, passing its guid under the
        // productGuid extra.
        startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productGuid", adapter.getItem(position).getGuid()));
    }
}
