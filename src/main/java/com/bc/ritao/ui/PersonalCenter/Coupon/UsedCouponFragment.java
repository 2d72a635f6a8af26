/*
 * Shows a member's used coupons in a list. When the view is created it builds the adapter, then
 * requests the member's sale coupons using the stored member id and hands the returned collection
 * to the adapter. The fragment keeps its own copy of the list, and each successful response
 * replaces that copy in full. A failed request leaves whatever is already shown.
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
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u4f18u60e0u5238.UsedCouponListAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UsedCouponFragment extends BaseFragment {
    private ListView lvUsed;
    private UsedCouponListAdapter adapter;
    /**
     * Backing list owned by the fragment and passed to the adapter on each refresh; it is cleared
     * before refilling, so repeated loads do not stack duplicate rows.
     */
    private List<WfxMemberSaleCoupon> usedCouponList = new ArrayList<>();

    public static UsedCouponFragment newInstance() {
        return new UsedCouponFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_coupon, container, false);
        return initView(view);
    }

    /**
     * The adapter must be attached before getCouponList runs, because the response callback calls
     * adapter.setListAndRefresh. Since onCreateView calls this method, the coupons are fetched
     * again each time the view is recreated.
     */
    private View initView(View view) {
        lvUsed = view.findViewById(R.id.lvUsed);
        adapter = new UsedCouponListAdapter(mContext);
        lvUsed.setAdapter(adapter);
        getCouponList();
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void getCouponList() {
        // The request carries the member id from SP and the fixed value 1;
        // HttpResponseHelper.getData is applied before the subscriber receives the response.
        BCHttpRequest2.getCouponInterface().getMemberSaleCoupon(new GetMemberSaleCouponCollectionRequest(SP.getInstance(mContext).getMemberId(), 1))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetMemberSaleCouponCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberSaleCouponCollectionResponse getMemberSaleCouponCollectionResponse) {
                        BCL.e("dev_已使用优惠券===" + new Gson().toJson(getMemberSaleCouponCollectionResponse.getMemberSaleCouponCollection()));
                        usedCouponList.clear();
                        usedCouponList.addAll(getMemberSaleCouponCollectionResponse.getMemberSaleCouponCollection());
                        adapter.setListAndRefresh(usedCouponList);
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                    }
                });
    }

    @Override
    public void OnClick(View view) {

    }
}
