/*
 * Loads the member's status-2 coupons into a list when the view is built, and again after each
 * successful code exchange. Each reply replaces notUsedCouponList before the adapter is refreshed.
 * The exchange button sends the typed code with the stored member id and shows the server's
 * message. fromType is fixed in onCreate from the arguments, so it is known before any row can be
 * tapped.
 */
package com.bc.ritao.ui.PersonalCenter.Coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.coupon.ExchangeCouponRequest;
import com.bc.model.request.coupon.GetMemberSaleCouponCollectionRequest;
import com.bc.model.response.coupon.ExchangeCouponResponse;
import com.bc.model.response.coupon.GetMemberSaleCouponCollectionResponse;
import com.bc.model.response.coupon.WfxMemberSaleCoupon;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u4f18u60e0u5238.NotUsedCouponListAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's coupons fetched with status 2 and redeems typed codes. With fromType set to 2 it
 * also works as a picker that returns the tapped coupon.
 */
public class NotUsedCouponFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "NotUsedCouponFragment";
    private TextView exchange;
    private EditText exchangeCoupon;
    private ListView lvNotUsed;
    private NotUsedCouponListAdapter adapter;
    /**
     * Owned here and refilled in place on every list response, then handed to the adapter for
     * display.
     */
    private List<WfxMemberSaleCoupon> notUsedCouponList = new ArrayList<>();
    /**
     * Stays 0 unless the arguments carry the key; only the value 2 changes what a tap does.
     */
    private int fromType;

    public static NotUsedCouponFragment newInstance() {
        return new NotUsedCouponFragment();
    }

    /**
     * Stores fromType under the key "hex", the same key onCreate reads. For example,
     * newInstance(2) makes onCreate set fromType to 2 and turns row taps into a selection.
     */
    public static NotUsedCouponFragment newInstance(int fromType) {
        NotUsedCouponFragment fragment = new NotUsedCouponFragment();
        Bundle args = new Bundle();
        args.putInt("hex", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments, as with the no-argument factory, this is skipped and fromType keeps
        // its default 0.
        if (args != null) {
            fromType = args.getInt("hex", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.fragment_not_used_coupon, container, false));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View v) {

    }

    /**
     * The adapter is attached before getCouponList runs, so the asynchronous reply finds an
     * adapter to refresh.
     */
    private View initView(View v) {
        exchange = v.findViewById(R.id.exchange);
        exchangeCoupon = v.findViewById(R.id.exchangeCode);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes out as typed, with no trimming or empty check.
                exchange(exchangeCoupon.getText().toString());
            }
        });
        lvNotUsed = v.findViewById(R.id.lvNotUsed);
        adapter = new NotUsedCouponListAdapter(mContext);
        lvNotUsed.setAdapter(adapter);
        lvNotUsed.setOnItemClickListener(this);
        getCouponList();
        return v;
    }

    /**
     * Redeems a code for the stored member id. The reply drives a toast, a reload only on success,
     * and clearing of the input.
     */
    private void exchange(String voucherCode) {
        ExchangeCouponRequest request = new ExchangeCouponRequest(
                SP.getInstance(mContext).getMemberId(),
                voucherCode
        );

        BCHttpRequest2.getCouponInterface()
                .exchangeCoupon(request)
                .compose(HttpResponseHelper.<ExchangeCouponResponse>getData())
                .subscribe(new BaseSubscribe<ExchangeCouponResponse>(mContext) {
                    @Override
                    protected void _onNext(ExchangeCouponResponse response) {
                        // The server's message is shown for both accepted and refused codes.
                        showToast(response.getExchangeMessage());
                        if (response.isSuccess()) {
                            getCouponList();
                        }
                        // Cleared on any reply, accepted or refused. When the request itself
                        // fails, _onFail runs instead and the typed code stays for another try.
                        exchangeCoupon.setText("");
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Asks for coupons with status 2 for the stored member; the expired tab sends 3 through the
     * same call.
     */
    private void getCouponList() {
        GetMemberSaleCouponCollectionRequest request = new GetMemberSaleCouponCollectionRequest(
                SP.getInstance(mContext).getMemberId(),
                2);
        BCHttpRequest2.getCouponInterface()
                .getMemberSaleCoupon(request)
                .compose(HttpResponseHelper.<GetMemberSaleCouponCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetMemberSaleCouponCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberSaleCouponCollectionResponse response) {
                        BCL.e("dev_未使用优惠券===" + new Gson().toJson(response.getMemberSaleCouponCollection()));
                        // Clearing before addAll makes each reply replace the list, so a reload
                        // after an exchange shows no duplicates.
                        notUsedCouponList.clear();
                        notUsedCouponList.addAll(response.getMemberSaleCouponCollection());
                        adapter.setListAndRefresh(notUsedCouponList);
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });

    }

    /**
     * Clicks do nothing unless fromType is 2.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (fromType == 2) {
            // The tapped position indexes the adapter directly, since no header rows are added to
            // this list.
            WfxMemberSaleCoupon wfxMemberSaleCoupon = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("WfxMemberSaleCoupon", wfxMemberSaleCoupon);
            // The caller reads the coupon back under the key
            // "WfxMemberSaleCoupon" as a Serializable.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            // Finishing right after setResult closes the host activity, so the picker returns the
            // chosen coupon to its caller at once.
            getActivity().finish();
        }
    }
}
