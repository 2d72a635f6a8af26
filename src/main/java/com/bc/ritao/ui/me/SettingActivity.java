/*
 * Settings screen that opens personal data, real-name records, delivery addresses in edit mode and
 * third-party links, and shows the app's version name. Every row registers this activity as its
 * click listener, and OnClick chooses the action by view id. Logging out stores
 * StringUtil.EmptyGuid as the member id and then starts MainActivity.
 */
package com.bc.ritao.ui.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.PersonalCenter.PersonalInformation.PersonDataActivity;
import com.bc.util.SP;
import com.bc.util.StringUtil;

public class SettingActivity extends BaseActivity {

    private TextView tvVersionCode, tvLogout;
    private LinearLayout
            llVersion,
            llClearCache,
            llSet,
            llReceiverAddress,
            llRealName,
            llPersonData,
            llThirdParty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        tvLogout = findViewById(R.id.tvLogout);
        llVersion = findViewById(R.id.llVersion);
        tvVersionCode = findViewById(R.id.tvVersionCode);
        llClearCache = findViewById(R.id.llClearCache);
        llSet = findViewById(R.id.llSet);
        llReceiverAddress = findViewById(R.id.llReceiverAddress);
        llRealName = findViewById(R.id.llRealName);
        llPersonData = findViewById(R.id.llPersonData);
        llThirdParty = findViewById(R.id.llThirdParty);

        tvLogout.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llReceiverAddress.setOnClickListener(this);
        llRealName.setOnClickListener(this);
        llPersonData.setOnClickListener(this);
        llThirdParty.setOnClickListener(this);

        // The version text is read once when the views are set up.
        tvVersionCode.setText(getVersionName());
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llPersonData:
                startActivity(new Intent(mContext, PersonDataActivity.class));
                break;
            case R.id.llRealName:
                startActivity(new Intent(mContext, RealNameActivity.class));
                break;
            case R.id.llReceiverAddress:
                Intent intent = new Intent(mContext, DeliveryAddressActivity.class);
                // The "action" extra "edit" is what DeliveryAddressActivity receives when opened
                // from here.
                intent.putExtra("action", "edit");
                startActivity(intent);
                break;
            case R.id.llThirdParty:
                startActivity(new Intent(mContext, ThirdPartyLinkActivity.class));
                break;
            case R.id.tvLogout:
                // The member id is overwritten with StringUtil.EmptyGuid rather than removed
                // before MainActivity is started.
                SP.getInstance(mContext).saveMemberId(StringUtil.EmptyGuid);
                startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
    }

    private String getVersionName() {
        // Kept as "Unknown" unless the package lookup succeeds.
        String versionName = "Unknown";
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName comes from this app's own package info, looked up with flags 0.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // On any exception the message is appended, so the screen shows "Unknown" followed by
            // the error text.
            versionName = "Unknown" + e.getMessage();
        }
        return versionName;
    }
}
