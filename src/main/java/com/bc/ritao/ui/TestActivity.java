package com.bc.ritao.ui;

import android.os.Bundle;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads one image in parts, one request per part in order, then asks the server to join them.
 */
public class TestActivity extends BaseActivity {

    /**
     * Part size is picked by identifyPartSize from the file length.
     */
    private static final int LEVEL_1 = 1024 * 50;//预设文件分块大小为50kb
    private static final int LEVEL_2 = 1024 * 100;//预设文件分块大小为100kb
    private static final int LEVEL_3 = 1024 * 200;//预设文件分块大小为200kb
    private static final int LEVEL_4 = 1024 * 400;//预设文件分块大小为400kb
    private static final int LEVEL_5 = 1024 * 512;//预设文件分块大小为512kb
    private static final int LEVEL_6 = 1024 * 1000;//预设文件分块大小为1M
    File file;
    /**
     * Index of the next part to send. It only advances after the server accepts a part.
     */
    private int index = 0;
    Object[] subAry;
    private int max;
    /**
     * Starts empty. After each part it holds the name the server returned, and that name is sent
     * with the next part and with the final join.
     */
    private String fileName = "";
    /**
     * Failed attempts for the current part. It resets to 0 on success.
     */
    private int retryCount = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        prepareFileParts();
        uploadNextPart();
    }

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
     * Must run before uploadNextPart, because max and subAry are set here.
     */
    private void prepareFileParts() {
        file = new File("/storage/emulated/0/Pictures/I00011539.jpg");
        int level = identifyPartSize(file);
        subAry = splitAry(getBytesFromFile(file), level);
        max = subAry.length;
    }

    /**
     * Picks the smallest size that splits the file into at most three parts (four at 512 KB), else
     * 1000 KB. For example, 300,000 bytes is more than three 50 KB parts but fits in three 100 KB
     * parts, so 102,400 is used.
     */
    private int identifyPartSize(File file) {
        int result = 0;
        // Integer division: 153,599 bytes / 51,200 = 2, so the file stays at 50 KB parts. 153,600
        // bytes gives 3 and moves up a level.
        if (file.length() / LEVEL_1 <= 2) {
            result = LEVEL_1;
        } else if (file.length() / LEVEL_2 <= 2) {
            result = LEVEL_2;
        } else if (file.length() / LEVEL_3 <= 2) {
            result = LEVEL_3;
        } else if (file.length() / LEVEL_4 <= 2) {
            result = LEVEL_4;
        } else if (file.length() / LEVEL_5 <= 3) {
            result = LEVEL_5;
        } else {
            result = LEVEL_6;
        }

        return result;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends subAry[index] Base64-encoded. When index reaches max, it requests the join instead. An
     * empty file gives max 0 and goes straight to the join.
     */
    private void uploadNextPart(){
        new  Base64Encoder();
        if(index<max) {
            BCHttpRequest2.getUserOrderInterface().uploadFile(new UploadFileRequest(Base64Encoder.encode((byte[]) subAry[index]), fileName, index))
                    .compose(HttpResponseHelper.getData()).subscribe(new BaseSubscribe<UploadFileResponse>(mContext) {
                @Override
                protected void _onNext(UploadFileResponse uploadFileResponse) {
                    // Success moves to the next part and carries the server's file name forward.
                    retryCount = 0;
                    index++;
                    fileName = uploadFileResponse.getFileName();
                    uploadNextPart();

                }

                @Override
                protected void _onFail(FieldError fieldError) {
                    // Up to two retries per part, so three attempts in all. After that the upload
                    // stops with a toast and index stays where it was.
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
            // Sent only once, after every part has succeeded.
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

    /**
     * 读取文件内容，生成byte数组
     */
    public static byte[] getBytesFromFile(File file) {
        // Returns null for a null file or any read error. Callers cannot tell the two apart.
        if(file==null)
            return null;
        int BUFFER_SIZE=1000;
        try {
            FileInputStream ios = new FileInputStream(file);
            ByteArrayOutputStream ous = new ByteArrayOutputStream(BUFFER_SIZE);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = ios.read(buffer)) != -1) {
                ous.write(buffer, 0, len);
            }
            ios.close();
            ous.close();
            return ous.toByteArray();
        }
        catch (IOException e){
            return null;
        }
    }

    /**
     * 将byte数组按一定长度拆成若干个byte数组
     */
    private static Object[] splitAry(byte[] objs, int subSize) {
        // Ceiling division: 250,000 bytes with 102,400-byte parts gives 3 parts of 102,400,
        // 102,400 and 45,200.
        int count = objs.length % subSize == 0 ? objs.length / subSize : objs.length / subSize + 1;

        List<List<Byte>> subAryList = new ArrayList<List<Byte>>();

        for (int i = 0; i < count; i++) {
            int index = i * subSize;
            List<Byte> list = new ArrayList<Byte>();
            int j = 0;
            // The last part stops at the end of the array, so it can be shorter than subSize.
            while (j < subSize && index < objs.length) {
                list.add(objs[index++]);
                j++;
            }
            subAryList.add(list);
        }

        // Each element is a byte[], and uploadNextPart casts it back to that type.
        Object[] subAry = new Object[subAryList.size()];

        for(int i=0;i<subAryList.size();i++){
            List<Byte> subList = subAryList.get(i);

            byte[] subAryProperty = new byte[subList.size()];

            for(int j=0;j<subList.size();j++){
                subAryProperty[j] = subList.get(j).byteValue();
            }

            subAry[i] = subAryProperty;
        }

        return subAry;

    }

    @Override
    public void OnClick(View v) {

    }
}
