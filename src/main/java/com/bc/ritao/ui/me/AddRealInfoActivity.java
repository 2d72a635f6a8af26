/*
 * Collects a name and ID number plus optional front and back ID photos, and submits them for
 * real-name verification. Tapping a photo box records the side in isFront and offers either camera
 * or album. onActivityResult turns the result into a local path, stores it as that side's pending
 * upload and shows a thumbnail. Save checks only the two text fields. addMemberCustomClear then
 * uploads pending photos one at a time, recursing after each success, and finally posts the
 * request with the returned addresses.
 */
package com.bc.ritao.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bc.model.FieldError;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.AddMemberCustomClearRequest;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.AddMemberCustomClearResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.ui.product.WrapContentDraweeView;
import com.bc.ritao.ui.view.TakePhotoPopupWindow;
import com.bc.ritao.util.FileUploader;
import com.bc.ritao.util.FileUploaderListener;
import com.bc.ritao.util.PhotoUtil;
import com.bc.util.Constant;
import com.bc.util.ImageLoader2;
import com.bc.util.SP;
import com.bc.util.ScreenUtils;
import com.bc.widget.TopBarLayout;

import java.io.File;
import java.util.List;

/***
 * 实名认证添加界面
 */
public class AddRealInfoActivity extends BaseActivity {

    private TopBarLayout topBar;

    private LinearLayout llFrontPhoto;

    private LinearLayout llBackPhoto;

    private WrapContentDraweeView draweeViewFront;

    private WrapContentDraweeView draweeViewBack;

    private EditText etId;

    private EditText etRealName;

    /**
     * Tells onActivityResult which side the picked image belongs to.
     */
    private boolean isFront = false;
    private File imageFile;

    /**
     * Local path waiting for upload; empty means nothing is pending for that side, and it is
     * cleared after a successful upload.
     */
    private String filePathForUploadFront = "";

    private String filePathForUploadBack = "";

    /**
     * Address returned by the upload; it stays empty if no photo was chosen and is sent as it is.
     */
    private String downloadableFront= "";

    private String downloadableBack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_real_info);
        initView();
    }

    private void initView() {

        etId = findViewById(R.id.etId);

        etRealName = findViewById(R.id.etRealName);

        topBar = findViewById(R.id.topBar);

        topBar.getLlRight().setOnClickListener(this);

        llBackPhoto = findViewById(R.id.backPhoto);

        llFrontPhoto = findViewById(R.id.frontPhoto);

        llBackPhoto.setOnClickListener(this);

        llFrontPhoto.setOnClickListener(this);

        draweeViewBack = findViewById(R.id.imgBackPhoto);

        draweeViewFront = findViewById(R.id.imgFrontPhoto);

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llRight:
                String realName = etRealName.getText().toString();
                String id = etId.getText().toString();
                // Photos are optional here; only the name and ID number must be non-empty.
                if (TextUtils.isEmpty(realName)) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(id)) {
                    showToast("请输入身份证号码");
                } else {
                    addMemberCustomClear(realName, id);
                }
                break;
            case R.id.frontPhoto:
                PickPhoto(true);
                break;
            case R.id.backPhoto:
                PickPhoto(false);
                break;
        }

    }

    /**
     * 选择相册 ，拍照
     * @param front 是否是身份证头像
     */
    private void PickPhoto(boolean front) {
        // Picking again for the same side replaces its pending path, because onActivityResult
        // overwrites it.
        isFront = front;
        new TakePhotoPopupWindow(mContext, new TakePhotoPopupWindow.ClickResultListener() {
            @Override
            public void ClickResult(boolean isTakePhoto) {
                if (isTakePhoto) {
                    // Without SD card storage, the camera choice does nothing.
                    if (PhotoUtil.sdCardState()) {
                        PhotoUtil.getPhoto(imageFile, AddRealInfoActivity.this);
                    }
                } else {
                    Intent intent = new Intent(mContext, AlbumActivity.class);
                    intent.putExtra("fromWrite", front);
                    // The album answers under Constant.ALBUM with a "path" list in its result
                    // data.
                    startActivityForResult(intent, Constant.ALBUM);
                }
            }
        }).showAtLocation(topBar.getLlRight(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty for any other request code, so nothing below changes.
        String imageUrl = "";
        switch (requestCode) {
            case Constant.PHOTO:
                // The photo is read from this shot's file under SD_SAVEDIR.
                if (resultCode != RESULT_OK)
                    return;
                imageFile = new File(BaseApplication.SD_SAVEDIR, BaseApplication.ImagePath);
                imageUrl = imageFile.getAbsolutePath();
                break;

            case Constant.ALBUM:
                if (resultCode != RESULT_OK || data == null)
                    return;
                List<String> picked = (List<String>) data.getSerializableExtra("path");
                // Only the first picked path is used.
                imageUrl = picked.get(0);
                break;
        }

        // The thumbnail is loaded square at the width computed here.
        int imageWidth = ScreenUtils.ItemWidth(mContext, 62, 4);
        if (!imageUrl.isEmpty()) {
            if (isFront) {
                filePathForUploadFront = imageUrl;
                ImageLoader2.getInstance(3, ImageLoader2.Type.LIFO).loadImageThumbnail(filePathForUploadFront, draweeViewFront, imageWidth, imageWidth);
            } else {
                filePathForUploadBack = imageUrl;
                ImageLoader2.getInstance(3, ImageLoader2.Type.LIFO).loadImageThumbnail(filePathForUploadBack, draweeViewBack, imageWidth, imageWidth);
            }
        }

    }

    /**
     * 添加实名认证
     * @param name 姓名
     * @param idNum   身份证号码
     */
    private void addMemberCustomClear(final String name, final String idNum) {

        // Front first, then back, then the request. Each successful upload clears its pending path
        // and calls this method again. With both photos picked it runs three times, and the third
        // run sends the request.
        if (!filePathForUploadFront.isEmpty()) {
            FileUploader fileUploader = new FileUploader(mContext, filePathForUploadFront);
            fileUploader.setFileUploaderListener(new FileUploaderListener() {
                @Override
                public void reportError(String message) {

                    // A failed upload shows the message and stops the chain. The pending path is
                    // kept and earlier returned addresses stay set, so the next save tap resumes
                    // from this photo.
                    Toast.makeText(AddRealInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void reportSuccess(String downloadAddress) {
                    downloadableFront = downloadAddress;
                    filePathForUploadFront = "";
                    addMemberCustomClear(name, idNum);
                }
            });
            fileUploader.upload();
        } else if (!filePathForUploadBack.isEmpty()) {
            FileUploader fileUploader = new FileUploader(mContext, filePathForUploadBack);
            fileUploader.setFileUploaderListener(new FileUploaderListener() {
                @Override
                public void reportError(String message) {
                    Toast.makeText(AddRealInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void reportSuccess(String downloadAddress) {
                    downloadableBack = downloadAddress;
                    filePathForUploadBack = "";
                    addMemberCustomClear(name, idNum);
                }
            });
            fileUploader.upload();
        } else {
            //请求体包含身份证正反面照片地址、身份证号码、会员id和姓名
            AddMemberCustomClearRequest request = new AddMemberCustomClearRequest(downloadableBack, downloadableFront, idNum, true, SP.getInstance(mContext).getMemberId(), name);
            BCHttpRequest2.getMemberInterface().addMemberCustomClear(request).compose(HttpResponseHelper.getData()).
                    subscribe(new ProgressSubscribe<AddMemberCustomClearResponse>(mContext) {

                        @Override
                        protected void _onNext(AddMemberCustomClearResponse addMemberCustomClearResponse) {
                            if (addMemberCustomClearResponse.isSuccessful()) {
                                showToast("实名认证添加成功");
                                finish();
                            } else {
                                showToast(addMemberCustomClearResponse.getMessage());

                            }
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            showToast(error.getMessage());
                        }
                    });
        }

    }


    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
