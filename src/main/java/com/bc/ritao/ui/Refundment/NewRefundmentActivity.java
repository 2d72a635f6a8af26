/*
 * Collects up to three refund photos, from the camera or an album picker, and uploads them chunk
 * by chunk when submit is pressed. Picks and removals update pathList, which backs the grid, and
 * then copy it into readyForUploadFilePathList. Submitting walks that copy in order.
 * prepareFileInfo splits one file into chunks, and uploadImage sends them one per request, each
 * carrying the server file name from the previous reply. A completion request then turns them into
 * a downloadable name, which is appended to picNameList before the next file starts. index, max,
 * subAry, serverFileName and retryCount describe the single file in flight and are shared by all
 * these callbacks.
 */
package com.bc.ritao.ui.Refundment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bc.model.FieldError;
import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.WriteContentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.ui.comment.slide.SlidePagerDeleteActivity;
import com.bc.ritao.ui.view.TakePhotoPopupWindow;
import com.bc.ritao.util.MFileUtil;
import com.bc.ritao.util.PhotoUtil;
import com.bc.util.Base64Encoder;
import com.bc.util.Constant;
import com.bc.util.StringUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.TopBarLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewRefundmentActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TopBarLayout topBar ;
    private MyGridView gvPic;
    private Button btnSubmit;
    private RelativeLayout rlAddPhoto;
    private EditText etRefundMoney;
    private EditText etRefundReason;
    private RelativeLayout rlRefundReason;
    private WriteContentAdapter mAdapter ;
    /**
     * Next chunk to send; reset to 0 after a file is completed or its upload fails.
     */
    private int index = 0 ;//分片起始位置
    private String serverFileName = "" ;//服务器文件名
    private File imageFile;
    private File localFile;
    /**
     * Number of chunks in subAry for the file in flight; index runs from 0 up to this value, and
     * reaching it triggers the completion request.
     */
    private int max;//分片最大值
    /**
     * Failed attempts for the current chunk; reset after every successful chunk and when the upload stops.
     */
    private int retryCount = 0;//请求重试次数
    /**
     * Copy of pathList taken after every pick or removal. Files are uploaded from it in order.
     */
    private List<String> readyForUploadFilePathList = new ArrayList<>();//准备上传的图片路径
    private List<String> picNameList = new ArrayList<>();//图片名列表
    private List<String> pathList = new ArrayList<>();//图片文件路径列表
    private String tempImagePath = "";
    /**
     * Chunks of the file in flight, each element a byte[] as produced by MFileUtil.splitAry;
     * uploadImage casts them back to byte[] before Base64 encoding.
     */
    Object[] subAry ;
    Base64Encoder encoder = new Base64Encoder();
    /**
     * Holds the most recently created instance; assigned in onCreate, cleared in onDestroy.
     */
    public static NewRefundmentActivity instance ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this ;
        // When the activity is recreated with a saved image path whose file still exists, that
        // path is returned to the caller as "image_path" with RESULT_OK; finish() does not return,
        // so the layout below is still inflated.
        if(savedInstanceState!=null){
            tempImagePath = savedInstanceState.getString("ImageFilePath");
            if(new File(tempImagePath).exists()){
                Intent intent = new Intent();
                intent.putExtra("image_path",tempImagePath);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
        setContentView(R.layout.activity_new_refundment);
        topBar = findViewById(R.id.topBar);
        gvPic= findViewById(R.id.gvPic);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        rlAddPhoto = findViewById(R.id.rlAddPhoto);
        rlAddPhoto.setOnClickListener(this);
        etRefundMoney = findViewById(R.id.etRefundMoney);
        etRefundReason = findViewById(R.id.etRefundReason);
        rlRefundReason = findViewById(R.id.rlRefundReason);
        rlRefundReason.setOnClickListener(this);
        mAdapter = new WriteContentAdapter(mContext,pathList);
        gvPic.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        gvPic.setOnItemClickListener(this);
    }

    /**
     * Position -99 clears every picture; any other value removes that single index from pathList,
     * so it must lie within 0..size-1.
     */
    public void removePics(int position){
        if(position == -99){
            pathList.clear();
        }else{
            pathList.remove(position);
        }
        mAdapter.notifyDataSetChanged();
        readyForUploadFilePathList.clear();
        readyForUploadFilePathList.addAll(pathList);
    }

    @Override
    public void OnClick(View v) {
        if(v == rlRefundReason){

        }else if(v == btnSubmit){
            uploadRefundPic();
        }else if(v == rlAddPhoto){
            new TakePhotoPopupWindow(mContext, new TakePhotoPopupWindow.ClickResultListener() {
                @Override
                public void ClickResult(boolean takePhotoEnable) {
                    // For an empty list this is -1; it is passed to AlbumActivity as the "select"
                    // extra.
                    int lastIndex = pathList.size() - 1;
                    if (takePhotoEnable) {
                        // The camera is launched only when PhotoUtil reports the SD card usable;
                        // otherwise the choice does nothing.
                        if (PhotoUtil.sdCardState()) {
                            PhotoUtil.getPhoto(imageFile, NewRefundmentActivity.this);
                        }
                    } else {
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        intent.putExtra("select", lastIndex);
                        startActivityForResult(intent, Constant.ALBUM);

                    }
                }
            }).showAtLocation(topBar.getLlRight(), Gravity.CENTER,0,0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理拍照上传
         */
        switch (requestCode){
            case Constant.PHOTO:
                if(resultCode != RESULT_OK){
                    return ;
                }
                // The photo is read from this shot's path under SD_SAVEDIR.
                imageFile = new File(BaseApplication.SD_SAVEDIR,BaseApplication.ImagePath);
                /**
                 * 初始化图片
                 */
                pathList.add(imageFile.getAbsolutePath());
                // One photo was just added, so a single removal of the oldest entry keeps the grid
                // at three: with three already shown, the first is dropped and the new shot
                // becomes the last.
                if(pathList.size() > 3 ){
                    pathList.remove(pathList.get(0));
                }
                mAdapter.notifyDataSetChanged();
                readyForUploadFilePathList.clear();
                readyForUploadFilePathList.addAll(pathList);

                break;
            case Constant.ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<String> imagePath = (List<String>) data.getSerializableExtra("path");
                        if(imagePath != null && imagePath.size() > 0){
                            pathList.addAll(imagePath);
                        }
                        // An album pick can add several paths, so the oldest entries are removed
                        // until three remain; for example 2 existing plus 3 picked gives 5, and
                        // the two earliest are dropped.
                        while(pathList.size() > 3){
                            pathList.remove(pathList.get(0));
                        }
                        mAdapter.notifyDataSetChanged();
                        readyForUploadFilePathList.clear();
                        readyForUploadFilePathList.addAll(pathList);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only tempImagePath is saved; onCreate reads it back under the same key "ImageFilePath".
        outState.putString("ImageFilePath",tempImagePath);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    //重新上传图片
    private void recallUploadImage() {
        // Nothing is sent when no picture has been chosen; otherwise the chain starts from the
        // first path, at list position 0.
        if (readyForUploadFilePathList.size() == 0) {
            return;
        }
        prepareFileInfo(readyForUploadFilePathList.get(0));
        uploadImage(0);
    }

    /**
     * 上传图片
     */
    private void uploadImage(final int readyForUploadFileListIndex) {
        // readyForUploadFileListIndex is carried through every recursive call so the completion
        // step knows which path comes next. Example: a file split into 3 chunks sends index 0, 1
        // and 2, then index equals max and the else branch completes the file.
        if (index < max) {
            BCHttpRequest2.getUserOrderInterface()
                    .uploadFile(new UploadFileRequest(Base64Encoder.encode((byte[]) subAry[index]), serverFileName, index))
                    .compose(HttpResponseHelper.<UploadFileResponse>getData())
                    .subscribe(new ProgressSubscribe<UploadFileResponse>(mContext
                            , "正在上传图片...") {
                        @Override
                        protected void _onNext(UploadFileResponse response) {
                            retryCount = 0;
                            index++;
                            // Each reply supplies the server-side name that the next chunk and the
                            // completion request must quote; the first chunk goes out with an
                            // empty name.
                            serverFileName = response.getFileName();
                            uploadImage(readyForUploadFileListIndex);
                        }

                        @Override
                        protected void _onFail(FieldError fieldError) {
                            // Each chunk gets at most three attempts: the first try plus two
                            // retries. After that the chain stops and the server name, chunk
                            // position and retry count are cleared.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                index = 0;
                                retryCount = 0;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors that reach onError instead of _onFail get the same retry
                            // budget and the same reset.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                index = 0;
                                retryCount = 0;
                            }
                        }
                    });
        } else {
            BCHttpRequest2.getUserOrderInterface()
                    .completeImageFile(new CompleteImageFileRequest(localFile.getName(), serverFileName))
                    .compose(HttpResponseHelper.<CompleteImageFileResponse>getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(mContext) {
                        @Override
                        protected void _onNext(CompleteImageFileResponse baseResponse) {
                            // Per-file state is cleared before the next file is prepared, so its
                            // chunks start at index 0 with a fresh server name.
                            index = 0;
                            max = 0;
                            subAry = null;
                            retryCount = 0;
                            serverFileName = "";
                            picNameList.add(baseResponse.getDownloadableFileName());
                            try {
                                // This lookup exists only to throw IndexOutOfBoundsException when
                                // the finished file was the last one; with three paths, finishing
                                // position 2 makes get(3) throw, and the catch block ends the
                                // chain.
                                readyForUploadFilePathList.get(readyForUploadFileListIndex + 1);
                                prepareFileInfo(readyForUploadFilePathList.get(readyForUploadFileListIndex + 1));
                                uploadImage(readyForUploadFileListIndex + 1);
                            } catch (IndexOutOfBoundsException e) {
                                // After the last file the pending list is emptied, so another
                                // submit sends nothing until pictures are picked or removed again.
                                readyForUploadFilePathList.clear();
                                showToast("图片上传完成");
                                submitRefundOrder();
                            }
                        }

                        @Override
                        protected void _onFail(FieldError fieldError) {
                            // A failed completion resets index and the server name but not max or
                            // subAry, and the remaining paths are not sent; picNameList keeps the
                            // names of files completed earlier.
                            showToast(fieldError.getMessage());
                            index = 0;
                            serverFileName = "";
                        }
                    });
        }
    }

    /**
     * 准备上传的图片信息
     * @param path
     */
    private void prepareFileInfo(String path){
        // Chunk size comes from MFileUtil.identifyPartSize for this file, and max is the resulting
        // chunk count, which uploadImage compares index against.
        localFile = new File(path);
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
    }

    /**
     * 准备上传的图片信息
     * @param file
     */
    private void prepareFileInfo(File file) {
        localFile = file;
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
    }

    /**
     * 上传退货传图片
     */
    private void uploadRefundPic(){
        recallUploadImage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> newPathList = new ArrayList<>();
        for (String path : pathList){
            if(!StringUtil.isEmpty(path)){
                newPathList.add("file://"+path);
            }
        }
        Intent intent = new Intent(mContext, SlidePagerDeleteActivity.class);
        intent.putExtra("pictures",(Serializable) newPathList);
        intent.putExtra("currentPosition", position);
        startActivity(intent);
    }

    //提交订单
    private void submitRefundOrder(){

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
