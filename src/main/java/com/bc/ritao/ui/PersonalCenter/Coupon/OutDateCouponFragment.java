/*
 * Shows the member's expired coupons. When the view is built it requests the coupon collection
 * with status 3 and shows the reply in a list. Each reply replaces outDateCouponList before the
 * adapter refresh, and a failed request leaves the list as it was, with no message.
 */
package com.bc.ritao.ui.PersonalCenter.Coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bc.model.FieldError;
import com.bc.model.request.coupon.GetMemberSaleCouponCollectionRequest;
import com.bc.model.response.coupon.GetMemberSaleCouponCollectionResponse;
import com.bc.model.response.coupon.WfxMemberSaleCoupon;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u4f18u60e0u5238.OutDateCouponListAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OutDateCouponFragment extends BaseFragment {

    private ListView lvOutDate;
    private OutDateCouponListAdapter adapter;
    /**
     * Refilled in place on each reply and passed to the adapter.
     */
    private List<WfxMemberSaleCoupon> outDateCouponList = new ArrayList<>();


    /**
     * Takes no arguments; this fragment has no mode switch.
     */
    public static OutDateCouponFragment newInstance() {
        return new OutDateCouponFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.fragment_out_date_coupon, container, false));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View v) {

    }

    /**
     * No item click listener is set, so rows here only display.
     */
    private View initView(View v) {
        lvOutDate = v.findViewById(R.id.lvOutDate);
        adapter = new OutDateCouponListAdapter(mContext);
        lvOutDate.setAdapter(adapter);
        getCouponList();
        return v;
    }

    private void getCouponList() {
        GetMemberSaleCouponCollectionRequest request = new GetMemberSaleCouponCollectionRequest(
                SP.getInstance(mContext).getMemberId(),
                3);
        BCHttpRequest2.getCouponInterface()
                .getMemberSaleCoupon(request)
                .compose(HttpResponseHelper.<GetMemberSaleCouponCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetMemberSaleCouponCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberSaleCouponCollectionResponse response) {
                        BCL.e("dev_已过期优惠券===" + new Gson().toJson(response.getMemberSaleCouponCollection()));
                        // Clearing first means a repeated load replaces the list rather than
                        // appending to it.
                        outDateCouponList.clear();
                        outDateCouponList.addAll(response.getMemberSaleCouponCollection());
                        adapter.setListAndRefresh(outDateCouponList);
                    }

                    // Unlike the not-used tab, no toast is shown here, so the list keeps its
                    // earlier contents or stays empty.
                    @Override
                    protected void _onFail(FieldError error) {

                    }
                });
    }
}
