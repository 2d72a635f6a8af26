/*
 * Lists the member's delivery addresses, loading them again on every resume, so entries created on
 * the add screen appear after returning, and on pull-to-refresh. When opened with "hex" 1, tapping
 * an address returns it as the "address" result and closes the screen; for any other value taps do
 * nothing. Both add buttons open the add-address screen.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.address.GetMemberAddressCollectionForMemberActionRequest;
import com.bc.model.response.address.GetMemberAddressCollectionForMemberResponse;
import com.bc.model.response.address.MemberAddress;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u5730u5740.DeliveryAddressAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;
import com.bc.widget.CustomListView;
import com.bc.widget.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
public class DeliveryAddressActivity extends BaseActivity implements CustomListView.OnRefreshListener, AdapterView.OnItemClickListener {

    private TextView tvAdd;
    /**
     * Only the value 1 changes behaviour, turning item taps into a selection result; the default
     * from a missing extra is 0.
     */
    private int fromType;//1 选择收货地址后返回结果
    private CustomListView clvAddress;
    private DeliveryAddressAdapter adapter;
    private TopBarLayout topBar;
    /**
     * A single list object is reused for every load and is handed to the adapter each time.
     */
    private List<MemberAddress> addressList = new ArrayList<>();
    public String action;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        fromType = getIntent().getIntExtra("hex", 0);
        action = getIntent().getStringExtra("action");
        initView();
    }

    /**
     * Also performs the first load, because onResume follows onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    private void initView() {
        clvAddress = findViewById(R.id.clvAddress);
        adapter = new DeliveryAddressAdapter(mContext, this);
        clvAddress.setAdapter(adapter);
        clvAddress.setOnRefreshListener(this);
        clvAddress.setOnItemClickListener(this);
        topBar = findViewById(R.id.topBar);
        topBar.getLlRight().setOnClickListener(this);
        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd://添加收货地址
                startActivity(new Intent(mContext, AddAddressActivity.class));
                break;
            case R.id.llRight://添加收货地址
                startActivity(new Intent(mContext, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Fetches the member's addresses; each response clears and refills the shared list, so
     * repeated loads replace entries rather than append. On failure the list keeps its previous
     * contents and the error is shown.
     */
    private void getAddressList() {
        BCHttpRequest2.getAddressInterface()
                .getAddressList(new GetMemberAddressCollectionForMemberActionRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetMemberAddressCollectionForMemberResponse>getData())
                .subscribe(new ProgressSubscribe<GetMemberAddressCollectionForMemberResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberAddressCollectionForMemberResponse response) {
                        addressList.clear();
                        addressList.addAll(response.getMemberAddressesCollection());
                        adapter.setListAndRefresh(addressList);
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });

    }

    @Override
    public void onRefresh() {
        getAddressList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before indexing the adapter, so position 1 maps
        // to adapter item 0.
        final MemberAddress address = adapter.getItem(position - 1);
        //地址
        if (fromType == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", address);
            // The address is put in a Bundle as a Serializable, matching how the checkout screen
            // reads "address" in its onActivityResult.
            setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    }
}
