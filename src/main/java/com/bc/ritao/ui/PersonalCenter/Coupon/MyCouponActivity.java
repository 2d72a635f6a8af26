/*
 * Sets up the coupon screen as three tabs over a ViewPager, with one fragment per tab, and each
 * fragment fetches its own list. initCoupon separately sorts couponList into expired, used and
 * not-used lists by comparing parsed end and used times with the current time.
 */
package com.bc.ritao.ui.PersonalCenter.Coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bc.model.response.coupon.MemberSaleCoupon;
import com.bc.ritao.R;
import com.bc.ritao.adapter.CommentFragmentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    private TabLayout tabs;
    private ViewPager vPager;
    private List<String> titles;
    /**
     * Starts empty and is only read by initCoupon, so sorting it before anything fills it yields
     * three empty lists.
     */
    private List<MemberSaleCoupon> couponList = new ArrayList<>();
    private List<MemberSaleCoupon> usedCouponList;
    private List<MemberSaleCoupon> notUsedCouponList;
    private List<MemberSaleCoupon> outDateCouponList;
    private DateFormat simpleDateFormat;
    //未使用的优惠券所带的使用时间

    private Long noUse = 946684800000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Titles and fragments are added in the same order (not used, used, expired), so the tab text
     * and the page at each position stay paired.
     */
    private void initView() {
        vPager = this.findViewById(R.id.vPager);
        tabs = this.findViewById(R.id.tabs);
        titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        for (String str : titles) {
            // These tabs are provisional: setupWithViewPager below clears the tab strip and
            // rebuilds it from the adapter's page titles.
            tabs.addTab(tabs.newTab().setText(str));
        }
        List<Fragment> fragments = new ArrayList<>();
        // Built without a fromType argument, so fromType stays 0 and tapping a coupon here selects nothing.
        fragments.add(NotUsedCouponFragment.newInstance());
        fragments.add(UsedCouponFragment.newInstance());
        fragments.add(OutDateCouponFragment.newInstance());
        CommentFragmentAdapter adapter = new CommentFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        vPager.setAdapter(adapter);
        tabs.setupWithViewPager(vPager); // 添加TabLayout绑定ViewPager的代码
        tabs.setTabsFromPagerAdapter(adapter);

    }

    /**
     * Expiry wins over use. A coupon whose end time is an hour before now goes to the expired list
     * whatever its used time. One ending tomorrow goes to the used list unless its used time
     * parses to exactly noUse.
     */
    private void initCoupon() {
        // The pattern has no zone or fraction part, so times are read in the device's default time
        // zone, and DateFormat.parse ignores any trailing text after the seconds.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date currentTime = new Date(); //获取当前时间
        // New lists on each call keep a second run from duplicating entries.
        usedCouponList = new ArrayList<>();
        notUsedCouponList = new ArrayList<>();
        outDateCouponList = new ArrayList<>();
        for (MemberSaleCoupon coupon : couponList) {
            String endTime = coupon.getEndTime();
            String usedTime = coupon.getUsedTime();
            try {
                Date endDate = simpleDateFormat.parse(endTime);
                Date usedDate = simpleDateFormat.parse(usedTime);
                long outDate = currentTime.getTime() - endDate.getTime();
                // Only a strictly positive difference counts as expired; an end time equal to now
                // stays usable.
                if (outDate > 0) {
                    outDateCouponList.add(coupon);
                } else {
                    if (usedDate.getTime() != noUse) {
                        usedCouponList.add(coupon);
                    } else {
                        notUsedCouponList.add(coupon);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
