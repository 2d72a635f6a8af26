/*
 * Shows four full-screen welcome images in a pager, each page a WelcomeFragment that
 * WelcomeAdapter builds from a drawable id. On page changes the skip button shows only on the
 * first page and the finish button only on the last. Either button opens the main screen, records
 * through SP that the welcome was seen, and finishes. UpdateActivity reads that record to decide
 * where to go when an update is declined.
 */
package com.bc.ritao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {


    private ViewPager vp;
    private TextView tvFinish;
    private TextView tvCancel;
    private WelcomeAdapter pagerAdapter;
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        tvFinish = findViewById(R.id.tvFinish);
        tvCancel = findViewById(R.id.tvCancel);
        vp = findViewById(R.id.vp);

        tvFinish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // The order of this list is the page order. onPageSelected hard-codes 0 and 3 as the first
        // and last pages, so adding or removing an image means changing those numbers too.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.bg_wel_1);
        list.add(R.drawable.bg_wel_2);
        list.add(R.drawable.bg_wel_3);
        list.add(R.drawable.bg_wel_4);

        pagerAdapter = new WelcomeAdapter(getSupportFragmentManager());
        pagerAdapter.addAll(list);
        vp.setAdapter(pagerAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvFinish.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                tvCancel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            // Both buttons do the same thing: start the main screen, set the flag, then finish so
            // that Back does not return here.
            case R.id.tvFinish:
                startActivity(new Intent(mContext, MainActivity.class));
                SP.getInstance(this).setJumpOverWelcome();
                finish();
                break;
            case R.id.tvCancel:
                startActivity(new Intent(mContext, MainActivity.class));
                SP.getInstance(this).setJumpOverWelcome();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
