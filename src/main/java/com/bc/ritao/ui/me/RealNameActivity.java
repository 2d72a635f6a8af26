/*
 * Shows the member's saved ID-card records and, when opened with the "hex" extra equal to 3,
 * returns a tapped card to the caller. The list is loaded from the member service for the stored
 * member id on every onResume and on pull-to-refresh. The response also carries the default card
 * id, which is handed to the adapter. The add text and the top bar's right action both open
 * AddRealInfoActivity, and returning from it triggers onResume and so a reload.
 */
package com.bc.ritao.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.IDCard;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.GetMemberCustomClearCollectionRequest;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.GetMemberCustomClearCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u5b9eu540du8ba4u8bc1.RealNameListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;
import com.bc.widget.CustomListView;
import com.bc.widget.TopBarLayout;

import java.util.List;

/**
 * 实名认证
 */

public class RealNameActivity extends BaseActivity implements AdapterView.OnItemClickListener, CustomListView.OnRefreshListener {

    private RealNameListAdapter adapter;
    private TextView tvAddInfo;
    private CustomListView clvRealInfo;
    private int fromType;
    private TopBarLayout topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        // The "hex" extra defaults to 0, which makes item taps do nothing.
        fromType = getIntent().getIntExtra("hex", 0);
        adapter = new RealNameListAdapter(mContext, this);

        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        tvAddInfo = findViewById(R.id.tvAddInfo);
        clvRealInfo = findViewById(R.id.clvRealInfo);
        clvRealInfo.setAdapter(adapter);
        clvRealInfo.setOnItemClickListener(this);
        clvRealInfo.setOnRefreshListener(this);
        topBar = findViewById(R.id.topBar);
        // The right action and tvAddInfo share this activity as listener and are told apart by id
        // in OnClick.
        topBar.getLlRight().setOnClickListener(this);
        tvAddInfo.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a card added in AddRealInfoActivity appear on return.
        getMemberCustomClearCollection();
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddInfo:
            case R.id.llRight:
                startActivity(new Intent(mContext, AddRealInfoActivity.class));
                break;
        }
    }

    private void getMemberCustomClearCollection() {
        BCHttpRequest2.getMemberInterface().getMemberCustomClearCollection(
                new GetMemberCustomClearCollectionRequest(SP.getInstance(mContext).getMemberId())
        ).compose(HttpResponseHelper.<GetMemberCustomClearCollectionResponse>getData())                     //结构判断
                .subscribe(new ProgressSubscribe<GetMemberCustomClearCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberCustomClearCollectionResponse data) {
                        List<IDCard> list = data.getIDCardCollection();
                        String defaultID = data.getDefaultMemberCustomClearIDCardGuid();
                        // The list and the default id are both set before refresh, so the redrawn
                        // rows can mark the default card.
                        adapter.setList(list);
                        adapter.setDefaultID(defaultID);
                        adapter.refresh();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // On failure the list keeps its previous content and only the error
                        // message is shown.
                        showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one, so list position 1 maps to adapter item 0.
        IDCard iDCard = adapter.getItem(position - 1);
        // Only when fromType == 3: the card is returned as the Serializable "IDCard" with RESULT_OK.
        // For any other value the tap does nothing.
        if (fromType == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IDCard", iDCard);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same request as onResume.
        getMemberCustomClearCollection();
    }
}
