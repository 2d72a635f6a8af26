/*
 * Hosts the four tab pages as fragments in flContent and switches between them by showing one and
 * hiding the rest. The page to show comes from the "showPage" extra, both at creation and on each
 * new intent. The visible page is reloaded in onResume and when its tab is tapped. A static
 * reference to the running instance lets other screens update the cart badge, play the add-to-cart
 * animation and switch to the cart tab.
 */
package com.bc.ritao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.PersonalCenter.MeFragment_v2;
import com.bc.ritao.ui.TopLevelActivity.Category.CategoryFragment;
import com.bc.ritao.ui.TopLevelActivity.HomePage.HomeFragment;
import com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartFragment;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.util.SP;
import com.bc.util.StringUtil;

/**
 * 主页面: 首页, 分类, 购物车, 我的 四个标签页. 显示哪一页由 extra "showPage" 决定 (0 首页, 2 购物车),
 * 显示的那页在切换和回到本页时 Reload.
 */
public class MainActivity extends BaseActivity {

    /**
     * 当前的主页面, 给下面的静态方法用; 为 null 时它们什么也不做
     */
    public static MainActivity MAINACTIVITY;
    /**
     * Tab labels, indexed like the fragments: 0 home, 1 category, 2 cart, 3 me.
     */
    private TextView[] tabs;
    private BaseFragment[] fragments;
    /**
     * -1 until showPage first runs in onCreate; after that it is the index of the shown page.
     */
    private int currentPage = -1;
    private TextView tvTotalQuantityInShopCart;
    /**
     * Icon that plays the add-to-cart animation and is hidden again when it ends.
     */
    private ImageView ivCartAnim;
    private Animation animation;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAINACTIVITY = this;
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tvHome), (TextView) findViewById(R.id.tvCategory),
                (TextView) findViewById(R.id.tvShopCart), (TextView) findViewById(R.id.tvMe)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvTotalQuantityInShopCart = findViewById(R.id.tvTotalQuantityInShopCart);
        ivCartAnim = findViewById(R.id.ivCartAnim);

        // 重建时 FragmentManager 已经恢复了这几页, 按 tag 取回
        FragmentManager fm = getSupportFragmentManager();
        fragments = new BaseFragment[]{(BaseFragment) fm.findFragmentByTag("tab0"), (BaseFragment) fm.findFragmentByTag("tab1"),
                (BaseFragment) fm.findFragmentByTag("tab2"), (BaseFragment) fm.findFragmentByTag("tab3")};
        // No restored home page means a fresh start. The four pages are created, and each is added
        // under tag tabN and hidden, so showPage below decides what is visible.
        if (fragments[0] == null) {
            fragments = new BaseFragment[]{HomeFragment.getInstance(), CategoryFragment.getInstance(),
                    ShopCartFragment.getInstance(), MeFragment_v2.getInstance()};
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                ft.add(R.id.flContent, fragments[i], "tab" + i).hide(fragments[i]);
            }
            ft.commit();
        }
        // The default page is 0 when the extra is missing. The value indexes fragments, so it must
        // be 0 to 3.
        showPage(getIntent().getIntExtra("showPage", 0));
        _updateTotalQuantityInShopCart();

        //购物车动画, 结束时隐藏图标
        animation = AnimationUtils.loadAnimation(mContext, R.anim.cart_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivCartAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * singleTask: 再次打开时到这里; 没有 showPage 时留在当前页, onResume 会重新加载它 (登录, 退出之后)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning this newest intent.
        setIntent(intent);
        showPage(intent.getIntExtra("showPage", currentPage));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first page loads here, and again each time the
        // user comes back to this screen.
        fragments[currentPage].Reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the field still points here, so a newer instance that has already
        // registered itself is not dropped.
        if (MAINACTIVITY == this) {
            MAINACTIVITY = null;
        }
    }

    @Override
    public void OnClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                showPage(i);
                // The tapped page reloads even if it was already shown.
                fragments[i].Reload();
            }
        }
        // 未登录时 "我的" 打开登录页; 登录后回到这一页 (onNewIntent), onResume 重新加载它
        if (v == tabs[3] && StringUtil.EmptyGuid.equals(SP.getInstance(mContext).getMemberId())) {
            // This runs after showPage(3), so the me tab is already current behind the login
            // screen. Not logged in means the stored member id equals StringUtil.EmptyGuid.
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 显示第 page 页, 隐藏其它页
     */
    private void showPage(int page) {
        currentPage = page;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Tab selection follows the page: for example, page 2 selects only the cart tab.
            tabs[i].setSelected(i == page);
            if (i == page) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // Allowing state loss lets this run from onNewIntent or from the static helpers after the
        // activity's state has been saved, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    private void _updateTotalQuantityInShopCart() {
        int total = SP.getInstance(mContext).getTotalQuantityInShopCart();
        // Example: a stored total of 3 shows "3". A total of 0 or less hides the badge but keeps
        // its space.
        if (total > 0) {
            tvTotalQuantityInShopCart.setVisibility(View.VISIBLE);
            tvTotalQuantityInShopCart.setText(Integer.toString(total));
        } else {
            tvTotalQuantityInShopCart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 购物车数量 (先存进 SP) 显示到主页面和商品详情, 商品列表, 专题详情的购物车图标上
     */
    public static void updateTotalQuantityInShopCart() {
        // Exceptions here are swallowed, so the other screens' badges are still updated below.
        try {
            if (MAINACTIVITY != null) {
                MAINACTIVITY._updateTotalQuantityInShopCart();
            }
        } catch (Exception ex) {
        }
        // These run even when no main page is registered.
        ProductDetailActivity.updateTotalQuantityInShopCart();
        ProductListActivity.updateTotalQuantityInShopCart();
        TopicDetailActivity.updateTotalQuantityInShopCart();
    }

    /**
     * 加入购物车的动画, 也在商品列表和专题详情上运行
     */
    public static void showShopCartAnimation() {
        // Same pattern: a failure on the main page does not stop the animations on the product
        // list and topic screens.
        try {
            if (MAINACTIVITY != null) {
                MAINACTIVITY.ivCartAnim.setVisibility(View.VISIBLE);
                MAINACTIVITY.ivCartAnim.startAnimation(MAINACTIVITY.animation);
            }
        } catch (Exception ex) {
        }
        ProductListActivity.showShopCartAnimation();
        TopicDetailActivity.showShopCartAnimation();
    }

    /**
     * 切到购物车页 (商品列表, 专题详情关闭后调用; 回到本页时 onResume 加载它)
     */
    public static void showShopCart() {
        try {
            if (MAINACTIVITY != null) {
                // Only switches pages; the reload happens in onResume.
                MAINACTIVITY.showPage(2);
            }
        } catch (Exception ex) {
        }
    }
}
