/*
 * Runs two requests at start. One saves the province list to SP for later address entry and is not
 * waited for. The other asks whether a newer app file exists for the installed version. If the
 * reply names one, UpdateActivity opens with its values; on any other reply, or if the request
 * fails, start opens MainActivity or, on first use, WelcomeActivity. Either way this screen
 * finishes.
 */
package com.bc.ritao.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.bc.model.FieldError;
import com.bc.model.request.address.GetProvinceCollectionRequest;
import com.bc.model.request.update.PrepareFileDownloadRequest;
import com.bc.model.response.address.GetProvinceCollectionResponse;
import com.bc.model.response.update.PrepareFileDownloadResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.util.SPTag;
import com.google.gson.Gson;

/**
 * 启动页: 取省份数据存进 SP (新增地址用), 检查新版本: 有新版本去 UpdateActivity,
 * 否则 (检查失败也是) 去 MainActivity, 第一次用时去 WelcomeActivity
 */
public class SplashActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProvince();

        // Stays empty if the package lookup fails, and is then sent as the version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        BCHttpRequest2.getUpdateInterface().prepareFileDownload(new PrepareFileDownloadRequest(Constant.FileName, version))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<PrepareFileDownloadResponse>(mContext) {
                    @Override
                    protected void _onNext(PrepareFileDownloadResponse response) {
                        // 有新版本时回答 [guid, 文件长度], 否则为空
                        String[] result = response.getPrepareResult();
                        // Fewer than two entries, or none, counts as no update. Both entries are
                        // passed as string extras, the length included.
                        if (result != null && result.length >= 2) {
                            startActivity(new Intent(mContext, UpdateActivity.class)
                                    .putExtra("guid", result[0])
                                    .putExtra("length", result[1]));
                            // Finished so back from the update screen does not land here.
                            finish();
                        } else {
                            start();
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // A failed check still lets the app open normally.
                        start();
                    }
                });
    }

    /**
     * 同 UpdateActivity 的取消
     */
    private void start() {
        if (SP.getInstance(mContext).isJumpOverWelcome()) {
            startActivity(new Intent(mContext, MainActivity.class));
        } else {
            startActivity(new Intent(mContext, WelcomeActivity.class));
        }
        // Finished after either start, so back does not return to the splash.
        finish();
    }

    /**
     * 省份数据, AddAddressActivity 从 SP 读取
     */
    private void getProvince() {
        BCHttpRequest2.getAddressInterface().getProvince(new GetProvinceCollectionRequest())
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetProvinceCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetProvinceCollectionResponse response) {
                        // Stores the collection as JSON under SPTag.PROVINCE; each success
                        // overwrites the earlier value.
                        SP.getInstance(mContext).saveString(SPTag.PROVINCE, new Gson().toJson(response.getProvinceCollection()));
                    }

                    // A failure is ignored and leaves SP as it was.
                    @Override
                    protected void _onFail(FieldError error) {
                    }
                });
    }

    @Override
    public void OnClick(View v) {
    }
}
