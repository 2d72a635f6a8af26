/*
 * Hosts the coupon list fragment and passes it the "hex" source flag, where 2 marks entry from
 * order confirmation. The fragment is added only when none with its tag exists, so recreating the
 * activity does not stack a second copy.
 */
package com.bc.ritao.ui.me;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.PersonalCenter.Coupon.NotUsedCouponFragment;

/**
 * 全部可用优惠券
 */
public class CanBeUsedTicketsActivity extends BaseActivity {

    private int fromType;//来源标记，2从确认订单进入

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_be_used_tickets);
        fromType = getIntent().getIntExtra("hex", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag("NotUsedCouponFragment") == null) {
            fragmentTransaction.add(R.id.frameLayout, NotUsedCouponFragment.newInstance(fromType), "NotUsedCouponFragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void OnClick(View v) {

    }

}
