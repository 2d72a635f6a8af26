/*
 * Lets the user write a comment on one ordered item, attach up to nine pictures, and submit it.
 * The item arrives as JSON in the intent and fills the header. The grid shows pathList, whose last
 * entry is an add tile while fewer than nine pictures are chosen. Camera, crop and album results
 * add paths both to the grid and to an upload queue. Submitting checks the text, then uploads each
 * queued file in base64 parts, one request at a time, and completes each file to get a
 * downloadable name; only after the last file does it send the comment with all collected names.
 * The upload fields (index, max, subAry, serverFileName, retryCount) are shared by these chained
 * callbacks and are reset between files.
 */
package com.bc.ritao.ui.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.request.comment.AddSaleProductCommentRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.model.response.userorder.WfxOrderGoodsDetail;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.WriteContentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.ui.comment.slide.SlidePagerDeleteActivity;
import com.bc.ritao.ui.view.TakePhotoPopupWindow;
import com.bc.ritao.util.MFileUtil;
import com.bc.ritao.util.PhotoUtil;
import com.bc.util.Base64Encoder;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Set on every onCreate to the most recently created instance, cleared when that one is destroyed.
     */
    public static CommentActivity instance;
    private TopBarLayout topBar;
    private MyGridView gvPic;
    private WriteContentAdapter mAdapter;
    private EditText etContent;
    private SimpleDraweeView sdvAllOrder;
    private File imageFile;
    /**
     * Grid contents in display order: chosen picture paths, followed by addPath while fewer than
     * nine are chosen. The adapter is built over this list, and every change to the list is
     * followed by notifyDataSetChanged.
     */
    private List<String> pathList = new ArrayList<>();
    private String tempImagePath = "";
    /**
     * Marker for the add tile. onItemClick recognises it by the word drawable in the string, so a
     * picture path containing that word would be treated as the tile and left out of previews.
     */
    private String addPath = "drawable://2130837645";
    /**
     * index is the next part of the current file to send, and max is the number of parts that file
     * was split into. uploadImage sends parts while index < max, then completes the file.
     */
    private int index = 0;
    private int max;
    private TextView tvNum;
    private TextView tvProductName;
    /**
     * Name the server returns for the file being uploaded. It is empty for the first part, then
     * sent with each later part and with the complete request.
     */
    private String serverFileName = "";
    /**
     * Failed attempts for the current part. It is reset after each successful part, so each part
     * gets at most three tries.
     */
    private int retryCount = 0;
    private WfxOrderGoodsDetail goodsDetail;
    /**
     * Parts of the current file as byte arrays, filled by prepareFileInfo and cast back to byte[]
     * when sent.
     */
    Object[] subAry;
    private File localFile;
    /**
     * Upload queue: local paths of pictures added since the last finished upload run. removePics
     * removes entries from it as well.
     */
    private List<String> readyForUploadFilePathList = new ArrayList<>();
    private String content;
    /**
     * Downloadable names from completed uploads, in queue order; these are sent with the comment.
     */
    private List<String> picNameList = new ArrayList<>();

    Base64Encoder encoder = new Base64Encoder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated from saved state, a stored path that names an existing file is returned
        // as the result and the activity finishes instead of being used as a form.
        if (savedInstanceState != null) {
            tempImagePath = savedInstanceState
                    .getString("ImageFilePath");
            File file = new File(tempImagePath);
            if (file.exists()) {
                Intent intent = new Intent();
                intent.putExtra("image_path", tempImagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        instance = this;
        initIntent();
        setContentView(R.layout.activity_comment);
        initView();
        initData();
    }

    private void initData() {
        if (goodsDetail != null) {
            if (goodsDetail.getDetail().getSaleProductPicture() != null) {
                ImageLoad.loadURL(sdvAllOrder, goodsDetail.getDetail().getSaleProductPicture());
            }
            tvProductName.setText(goodsDetail.getDetail().getGoodsName());
            tvNum.setText("x" + goodsDetail.getDetail().getQuantity());
        }
    }

    private void initIntent() {
        if (getIntent() != null) {
            String waitCommentGoods = getIntent().getStringExtra("waitCommentGoods");
            Gson gson = new Gson();
            // The JSON extra becomes goodsDetail. initData skips it when null, but commitComment
            // needs it to be non-null.
            goodsDetail = gson.fromJson(waitCommentGoods, new TypeToken<WfxOrderGoodsDetail>() {
            }.getType());
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        gvPic = findViewById(R.id.gvPic);
        etContent = findViewById(R.id.etContent);
        tvNum = findViewById(R.id.tvNum);
        tvProductName = findViewById(R.id.tvProductName);
        sdvAllOrder = findViewById(R.id.sdvAllOrder);
        topBar = findViewById(R.id.topBar);
        topBar.getLlRight().setOnClickListener(this);
        mAdapter = new WriteContentAdapter(mContext, pathList);
        gvPic.setAdapter(mAdapter);
        // pathList is still empty here, so this always adds the add tile as the only entry.
        pathList.add(pathList.size() < 9 ? addPath : null);
        mAdapter.notifyDataSetChanged();
        gvPic.setOnItemClickListener(this);
    }

    /**
     * Removes the picture at position from the grid and the first matching path from the upload
     * queue. It then puts back the add tile if it was missing because nine pictures were chosen.
     * The value -99 clears every picture and the queue, leaving only the add tile.
     */
    public void removePics(int position) {
        if (position == -99) {
            pathList.clear();
            readyForUploadFilePathList.clear();
            pathList.add(addPath);
            mAdapter.notifyDataSetChanged();
        } else {
            readyForUploadFilePathList.remove(pathList.remove(position));
            if (!pathList.contains(addPath)) {
                pathList.add(addPath);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            // Only the top bar's right button is handled, and it starts the submit.
            case R.id.llRight:
                content = StringUtil.getTextViewString(etContent);
                addComment();
                break;
        }
    }

    /**
     * Reads the whole file into memory and splits it into parts whose size
     * MFileUtil.identifyPartSize picks for that file; max becomes the part count.
     */
    private void prepareFileInfo(String path){
        localFile = new File(path);
        int fileSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), fileSize);
        max = subAry.length;
    }

    private void prepareFileInfo(File curLocalFile){
        localFile = curLocalFile;
        int fileSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), fileSize);
        max = subAry.length;
    }

    /**
     * Starts with the first queued file. With an empty queue the comment is sent at once.
     */
    private void recallUploadImage(){
        if (readyForUploadFilePathList.size() == 0){
            commitComment();
            return;
        }
        // Per-file state is reset so that a repeated submit after a failure starts the queue over
        // from its first file.
        index = 0;
        retryCount = 0;
        serverFileName = "";
        prepareFileInfo(readyForUploadFilePathList.get(0));
        uploadImage(0);
    }

    // Uploads the current file part by part, then completes it and moves on to the next queued file.
    private void uploadImage(final int readyForUploadFileListIndex){
        if (index < max) {
            // Each part is sent base64-encoded with its number and the server name from the
            // previous part. The next part is requested only from the success callback, so parts
            // go strictly in order.
            BCHttpRequest2.getUserOrderInterface()
                    .uploadFile(new UploadFileRequest(encoder.encode((byte[]) subAry[index]), serverFileName, index))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new ProgressSubscribe<UploadFileResponse>(mContext, "正在上传图片...") {

                        @Override
                        protected void _onNext(UploadFileResponse uploadFileResponse) {
                            retryCount = 0;
                            index++;
                            serverFileName = uploadFileResponse.getFileName();
                            uploadImage(readyForUploadFileListIndex);
                        }

                        @Override
                        protected void _onFail(FieldError fError) {
                            // retryCount values 0 and 1 retry the same part. On the third failure
                            // the chain stops and picNameList is cleared, but the queue is kept,
                            // so the next submit uploads every queued file again from the start.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                picNameList.clear();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors follow the same three-attempt rule as server
                            // failures.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                picNameList.clear();
                            }
                        }
                    });
        } else {
            // With every part sent, the complete request pairs the local file name with the server
            // name to obtain the downloadable name.
            BCHttpRequest2.getUserOrderInterface()
                    .completeImageFile(new CompleteImageFileRequest(localFile.getName(), serverFileName))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(mContext) {

                        @Override
                        protected void _onNext(CompleteImageFileResponse completeImageFileResponse) {
                            index = 0;
                            max = 0;
                            subAry = null;
                            retryCount = 0;
                            serverFileName = "";
                            picNameList.add(completeImageFileResponse.getDownloadableFileName());
                            // The get call checks whether another file is queued; when it throws,
                            // the queue is cleared and the comment is sent. Example: with two
                            // queued files where the first splits into three parts, parts 0 to 2
                            // upload and the file completes, then the second file runs the same
                            // way, and commitComment sends two names.
                            try {
                                readyForUploadFilePathList.get(readyForUploadFileListIndex + 1);
                                prepareFileInfo(readyForUploadFilePathList.get(readyForUploadFileListIndex + 1));
                                uploadImage(readyForUploadFileListIndex + 1);
                            } catch (IndexOutOfBoundsException e) {
                                readyForUploadFilePathList.clear();
                                showToast("图片上传完成");
                                commitComment();
                            }
                        }

                        @Override
                        protected void _onFail(FieldError fError) {
                            // A failed completion ends the chain like a failed part, but without
                            // retries.
                            showToast(fError.getMessage());
                            picNameList.clear();
                        }
                    });
        }
    }

    /**
     * Sends the text and picNameList for the item. If this request fails, the queue is already
     * empty and the names are kept, so the next submit comes straight here with the same names
     * instead of uploading again.
     */
    private void commitComment() {
        AddSaleProductCommentRequest request = new AddSaleProductCommentRequest();
        request.setMemberGuid(SP.getInstance(mContext).getMemberId());
        request.setContent(content);
        request.setSaleOrderGuid(goodsDetail.getSaleOrderGuid());
        request.setSaleProductGuid(goodsDetail.getDetail().getProductGuid());
        request.setCommentPictureList(picNameList);
        BCHttpRequest2.getCommentInterface()
                .addSaleProductComment(request)
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<AppBaseResponse>(mContext, "正在提交评论信息...") {


                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        // Only a true result clears state and closes the screen; a false one keeps
                        // the form for another try.
                        if (appBaseResponse.isResult()) {
                            showToast("评论成功");
                            serverFileName = "";
                            picNameList.clear();
                            finish();
                        } else {
                            showToast("评论失败");
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fError) {
                        showToast(fError.getMessage());
                    }
                });
    }

    private void addComment() {
        // Text is required; without it nothing is uploaded.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        recallUploadImage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        hideInput();
        // The add tile opens the camera or album chooser; any other non-empty entry opens a
        // preview of all chosen pictures.
        String filePath = (String) mAdapter.getItem(position);
        if (!StringUtil.isEmpty(filePath)) {
            if (filePath.contains("drawable")) {
                TakePhotoPopupWindow TakePhoto = new TakePhotoPopupWindow(mContext, new TakePhotoPopupWindow.ClickResultListener() {
                    @Override
                    public void ClickResult(boolean resultState) {
                        // Because the add tile is last, last equals the number of pictures already
                        // chosen, and it is passed to the album as select.
                        int last = pathList.size() - 1;

                        if (resultState) {
//                            拍照
                            if (PhotoUtil.sdCardState()) {
                                PhotoUtil.getPhoto(imageFile, CommentActivity.this);
                            }
                        } else {
//                            从相册选择
                            Intent intent = new Intent(mContext, AlbumActivity.class);
                            intent.putExtra("select", last);
                            startActivityForResult(intent, Constant.ALBUM);
                        }
                    }
                });
                TakePhoto.showAtLocation(topBar.getLlRight(), Gravity.CENTER, 0, 0);
            } else {
//                预览
                List<String> pictures = new ArrayList<String>();
                // The add tile always sits at the end, so the position of a tapped picture is also
                // its index in this list of real pictures.
                for (String temp : pathList) {
                    if (!StringUtil.isEmpty(temp) && !temp.contains("drawable")) {
                        pictures.add("file://" + temp);
                    }
                }
                Intent intent = new Intent(mContext, SlidePagerDeleteActivity.class);
                intent.putExtra("pictures", (Serializable) pictures);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch inserts new paths at index last, before the add tile, and appends them to
        // the upload queue.
        final int size = pathList.size();
        final int last = size - 1;

        switch (requestCode) {
            // Camera result. The picture is read from this shot's save
            // path.
            case Constant.PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                imageFile = new File(BaseApplication.SD_SAVEDIR
                        , BaseApplication.ImagePath);
                // Example: eight pictures plus the tile give size 9, so the tile at index 8 is
                // removed and the photo appended, leaving nine pictures and no tile. With two
                // pictures (size 3), the photo goes to index 2 and the tile moves to 3.
                if (size >= 9) {//只能获取九个，就移除最后一个添加
                    pathList.remove(last);
                }
                pathList.add(last, imageFile.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
                readyForUploadFilePathList.add(imageFile.getAbsolutePath());
                break;
            case Constant.ALBUM:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                List<String> tempList = (List<String>) data.getSerializableExtra("path");
                // The tile is taken out first, leaving size-1 entries, so inserting at last
                // appends the album picks; the tile returns only if fewer than nine entries
                // remain. Example: two pictures plus the tile and four picks give 2, then 6, then
                // 7 with the tile.
                if (pathList.contains(addPath)) {
                    pathList.remove(addPath);
                }
                if (tempList != null && tempList.size() > 0) {
                    pathList.addAll(last, tempList);
                }
                if (pathList.size() < 9) {
                    pathList.add(addPath);
                }
                mAdapter.notifyDataSetChanged();
                if (tempList != null) {
                    readyForUploadFilePathList.addAll(tempList);
                }

                break;
            case Constant.CROP:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                // PhotoUtil.fromCrop supplies the cropped file, which is then placed like a camera
                // photo.
                imageFile = PhotoUtil.fromCrop(data, imageFile, (SimpleDraweeView) topBar.getIvLeft(), false);
                if (size >= 9) {//只能获取九个，就移除最后一个添加
                    pathList.remove(last);
                }
                pathList.add(last, imageFile.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
                readyForUploadFilePathList.add(imageFile.getAbsolutePath());

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to decide whether to finish at once.
        outState.putString("ImageFilePath", tempImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
