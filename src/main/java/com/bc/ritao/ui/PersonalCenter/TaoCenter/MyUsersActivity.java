/*
 * Lists the member's subordinates. onCreate binds the ListView to a MyUsersListAdapter, and each
 * onResume requests the subordinate collection for the stored member id and passes it to the
 * adapter. A failed request only shows a toast and leaves the list as it was.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bc.model.FieldError;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetMySubordinatesCollectionRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMySubordinatesCollectionResponse;
import com.bc.model.u6dd8u5ba2u4e2du5fc3.MySubordinates;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u6211u7684u7528u6237.MyUsersListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

import java.util.List;

public class MyUsersActivity extends BaseActivity {

    private ListView lvUsers;

    private MyUsersListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_users);

        initView();
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list every time the screen returns to
        // the foreground.
        super.onResume();

        //我的下级列表
        getMySubordinatesCollection();
    }

    /**
     * This class registers no views with this handler, so it has no cases.
     */
    @Override
    public void OnClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        lvUsers = findViewById(R.id.lvUsers);

        adapter = new MyUsersListAdapter(mContext);
        lvUsers.setAdapter(adapter);

        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    /**
     * 我的下级
     */
    private void getMySubordinatesCollection() {
        // The request carries only the member id from SP.
        BCHttpRequest2.getTaoCenterInterface().getMySubordinatesCollection(new GetMySubordinatesCollectionRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetMySubordinatesCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetMySubordinatesCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMySubordinatesCollectionResponse response) {
                        List<MySubordinates> tempList = response.getMySubordinatesCollection();

                        // Each reply's list is passed to the adapter as a whole; this class never
                        // appends to or merges with earlier rows.
                        adapter.setListAndRefresh(tempList);

                    }

                    @Override
                    protected void _onFail(FieldError data) {
                        showToast(data.getMessage());
                    }
                });
    }
}
