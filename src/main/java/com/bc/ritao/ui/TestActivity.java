/*
 * Uploads one picture from the public Pictures directory in parts, then asks the server to join
 * them. onCreate calls prepareFileParts, which splits the file's bytes into subAry with MFileUtil;
 * uploadNextPart then sends each part Base64-encoded with its index, advancing only on success,
 * and after the last part sends completeImageFile with the name the server returned. fetchImageUrl
 * looks up a fixed image name and only logs the reply.
 */
package com.bc.ritao.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.bc.model.FieldError;
import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.GetImageUrlRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.GetImageUrlResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.Base64Encoder;

import static com.bc.ritao.util.MFileUtil.getBytesFromFile;
import static com.bc.ritao.util.MFileUtil.identifyPartSize;
import static com.bc.ritao.util.MFileUtil.splitAry;

import java.io.File;

public class TestActivity extends BaseActivity {

    File file;
    /**
     * Index of the next part to send; equals max once every part has been accepted.
     */
    private int index = 0;
    Object[] subAry;
    private int max;
    /**
     * Empty for the first part; afterwards holds the name the server returned, so later parts and
     * the completion call refer to the same upload.
     */
    private String fileName = "";
    /**
     * Consecutive failures of the current part; reset to 0 whenever a part succeeds.
     */
    private int retryCount = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        prepareFileParts();
        if (subAry != null) {
            uploadNextPart();
        }
    }

    /**
     * Requests the URL of a fixed image name and writes either the value or the error message to
     * the log.
     */
    private void fetchImageUrl() {
        BCHttpRequest2.getUserOrderInterface().getImageUrl(new GetImageUrlRequest("T6ad13be4d8ce47328fe50f3b334c362cIMG_20170122_100147.jpg"))
        .compose(HttpResponseHelper.getData()).subscribe(new BaseSubscribe<GetImageUrlResponse>(mContext) {
            @Override
            protected void _onNext(GetImageUrlResponse getImageUrlResponse) {
                Log.d("sadfw2", "_onNext: "+getImageUrlResponse.getValue());
            }

            @Override
            protected void _onFail(FieldError fieldError) {
                Log.d("sadfw2", "_onNext: "+fieldError.getMessage());
            }
        });
    }

    /**
     * Must run before uploadNextPart, because max and subAry are set here. Without the file, it
     * says so and leaves subAry null.
     */
    private void prepareFileParts() {
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "I00011539.jpg");
        if (!file.exists()) {
            showToast("找不到要上传的文件: " + file.getPath());
            return;
        }
        // The part size is chosen by identifyPartSize from the file, and max becomes the number of
        // parts produced.
        int partSize = identifyPartSize(file);
        subAry = splitAry(getBytesFromFile(file), partSize);
        max = subAry.length;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends part index, or completes the upload once index reaches max. A failed part is resent up
     * to two more times, three tries in all, before a failure toast stops the chain; for example
     * fail, fail, success resets retryCount to 0 and moves to the next part.
     */
    private void uploadNextPart(){
        new  Base64Encoder();
        if(index<max) {
            BCHttpRequest2.getUserOrderInterface().uploadFile(new UploadFileRequest(Base64Encoder.encode((byte[]) subAry[index]), fileName, index))
                    .compose(HttpResponseHelper.getData()).subscribe(new BaseSubscribe<UploadFileResponse>(mContext) {
                @Override
                protected void _onNext(UploadFileResponse uploadFileResponse) {
                    retryCount = 0;
                    index++;
                    // The server's file name is stored before recursing so the next part is sent
                    // under it.
                    fileName = uploadFileResponse.getFileName();
                    uploadNextPart();

                }

                @Override
                protected void _onFail(FieldError fieldError) {
                    // Server failures and transport errors share one counter and the same retry
                    // rule.
                    if (retryCount < 2) {
                        retryCount++;
                        uploadNextPart();
                    } else {
                        showToast("上传失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (retryCount < 2) {
                        retryCount++;
                        uploadNextPart();
                    } else {
                        showToast("上传失败");
                    }
                }
            });
        }else {
            // Completion pairs the local file name with the name the server built up across the
            // parts.
            BCHttpRequest2.getUserOrderInterface().completeImageFile(new CompleteImageFileRequest(file.getName(), fileName))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(mContext) {
                        @Override
                        protected void _onNext(CompleteImageFileResponse completeImageFileResponse) {
                            showToast("上传完成");
                        }

                        @Override
                        protected void _onFail(FieldError fieldError) {
                            showToast(fieldError.getMessage());
                        }
                    });
        }
    }

    @Override
    public void OnClick(View v) {

    }
}
