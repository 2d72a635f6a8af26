/*
 * Lets a member apply for a refund or return on an order's goods, with a written reason and up to
 * 9 photos from the camera or the album. The photo grid shows pathList, which ends with an
 * add-tile marker until it holds 9 photos, and every newly chosen photo is also queued in
 * readyForUploadFilePathList. On submit, each queued file is split into parts and sent part by
 * part, with up to two retries per part, then completed on the server to obtain a downloadable
 * name. Only when the queue is empty is the after-sale sheet request sent with the text and the
 * collected names. The per-file upload state (index, max, subAry, serverFileName, retryCount,
 * localFile) is shared by these callbacks and reset between files.
 */
package com.bc.ritao.ui.Order;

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
import com.bc.model.request.u7528u6237u8ba2u5355.CreateAfterSaleSheetRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.CreateAfterSaleSheetResponse;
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
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名: 申请退款、退货界面
 */
public class OrderRefundActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private TopBarLayout topBar;
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static OrderRefundActivity instance;
    private MyGridView gvPic;
    private EditText etContent;
    private TextView tvOrderId;
    private WriteContentAdapter mAdapter;
    //图片资源
    private List<String> pathList = new ArrayList<>();
    private File imageFile;
    private String tempImagePath = "";
    //在集合中添加的照片标识，点击该标识弹出popupWindow
    private String addPath = "drawable://2130837645";
    private String content;
    /**
     * Index of the next part of the current file to send; it equals max once every part has gone.
     */
    private int index = 0;
    private String saleOrderGuid,saleOrderGoodsGuid;
    /**
     * Number of parts of the current file, set by prepareFileInfo.
     */
    private int max;
    /**
     * Name the server returns after each part, sent back with the next part; empty before a file's
     * first part.
     */
    private String serverFileName = "";
    /**
     * Parts of the current file, each element a byte[] that is Base64-encoded when sent.
     */
    Object[] subAry;
    /**
     * Resets to 0 after each part that succeeds, so the retry budget applies to one part at a
     * time.
     */
    private int retryCount = 0;// 上传失败后,尝试上传的次数
    //待上传的文件List
    private List<String> readyForUploadFilePathList = new ArrayList<>();
    //上传成功后的图片名称
    private List<String> picNameList = new ArrayList<>();
    private File localFile;
    Base64Encoder encoder = new Base64Encoder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When restored, an existing file at the saved path is returned to the caller as
        // "image_path" and the activity finishes; finish() does not end onCreate, so the setup
        // below still runs.
        if (savedInstanceState != null) {
            tempImagePath = savedInstanceState.getString("ImageFilePath");
            File tempFile = new File(tempImagePath);
            if (tempFile.exists()) {
                Intent intent = new Intent();
                intent.putExtra("image_path", tempImagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        instance = this;
        // Must run before initData, which shows saleOrderGoodsGuid.
        initIntent();
        setContentView(R.layout.activity_order_refund);
        initView();
        initData();
    }

    private void initIntent() {
        if (getIntent()!=null){
            saleOrderGoodsGuid = getIntent().getStringExtra("SaleOrderGoodsGuid");
            saleOrderGuid = getIntent().getStringExtra("SaleOrderGuid");
        }
    }

    private void initView() {
        gvPic = findViewById(R.id.gvPic);
        etContent = findViewById(R.id.etContent);
        tvOrderId = findViewById(R.id.tvOrderIdtest);
        topBar = findViewById(R.id.topBar);
        topBar.getLlRight().setOnClickListener(this);
        mAdapter = new WriteContentAdapter(mContext, pathList);
        gvPic.setAdapter(mAdapter);
        // The grid starts with just the add tile.
        if (pathList.size() < 9) {
            pathList.add(addPath);
        } else {
            pathList.add(null);
        }
        mAdapter.notifyDataSetChanged();
        gvPic.setOnItemClickListener(this);
    }

    private void initData() {
        if (saleOrderGoodsGuid!=null){
            tvOrderId.setText(saleOrderGoodsGuid);
        }
    }

    /**
     * -99 empties the grid to the add tile alone and drops every queued file. Any other value
     * removes that grid position; because the removed element is a String, remove(Object) drops
     * the same path from the queue by value. If the grid was full it had no marker, so one is
     * appended: 9 photos, remove position 3, leaves 8 photos plus the add tile.
     */
    public void removePics(int i) {
        if (i == -99) {
            pathList.clear();
            pathList.add(addPath);
            readyForUploadFilePathList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            readyForUploadFilePathList.remove(pathList.remove(i));
            if (!pathList.contains(addPath)) {
                pathList.add(addPath);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnClick(View v) {
        // The top bar's right button reads the text and starts the submit.
        switch (v.getId()) {
            case R.id.llRight:
                content = StringUtil.getTextViewString(etContent);
                addComment();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void addComment() {
        // An empty reason stops the submit before any upload starts.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        recallUploadImage();
    }

    /**
     * 循环检查图片上传
     */
    private void recallUploadImage() {
        // Only the first queued file is prepared here; the rest follow from the completeImageFile
        // callback. With nothing queued the request is sent at once with the names already in
        // picNameList.
        if (readyForUploadFilePathList.size() != 0) {
            prepareFileInfo(readyForUploadFilePathList.get(0));
            uploadImage(0);
        } else {
            commitRefund();
        }
    }

    /**
     * Runs as a chain of asynchronous callbacks, each part's success calling this method again.
     * Example: a file split into 3 parts sends index 0, 1 and 2, then with index 3 equal to max it
     * calls completeImageFile with the local file name and the last server file name.
     * readyForUploadFileListIndex is the queue position of the file being sent.
     */
    private void uploadImage(final int readyForUploadFileListIndex) {
        if (index < max) {
            BCHttpRequest2.getUserOrderInterface().uploadFile(
                    new UploadFileRequest(encoder.encode(((byte[]) subAry[index])),
                            serverFileName,
                            index))
                    .compose(HttpResponseHelper.<UploadFileResponse>getData())
                    .subscribe(new ProgressSubscribe<UploadFileResponse>(mContext, "正在上传图片...") {

                        @Override
                        protected void _onNext(UploadFileResponse response) {
                            retryCount = 0;
                            // Advancing only on success means a retry resends the same part.
                            index++;
                            serverFileName = response.getFileName();
                            uploadImage(readyForUploadFileListIndex);
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // After the third failed attempt the chain stops and the refund
                            // request is not sent; the part state is reset so the next submit
                            // starts again from the first pending file.
                            if (retryCount < 2) {
                                retryCount += 1;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                index = 0;
                                retryCount = 0;
                                picNameList.clear();
                            }
                        }

                        // Applies the same retry rule to errors that reach onError, using the same
                        // retryCount.
                        @Override
                        public void onError(Throwable error) {
                            if (retryCount < 2) {
                                retryCount += 1;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                                index = 0;
                                retryCount = 0;
                                picNameList.clear();
                            }
                        }
                    });
        } else {
            // Completes the current file once all its parts are sent; the returned downloadable
            // name is what the refund request carries.
            BCHttpRequest2.getUserOrderInterface().completeImageFile(new CompleteImageFileRequest(localFile.getName(), serverFileName))
                    .compose(HttpResponseHelper.<CompleteImageFileResponse>getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(mContext) {
                        @Override
                        protected void _onNext(CompleteImageFileResponse response) {
                            // Resets the per-file state so the next file starts with part 0 and an
                            // empty server name.
                            index = 0;
                            max = 0;
                            subAry = null;
                            retryCount = 0;
                            serverFileName = "";
                            picNameList.add(response.getDownloadableFileName());

                            try {
                                // 判断是否还有需要上传的文件
                                readyForUploadFilePathList.get(readyForUploadFileListIndex + 1);
                                prepareFileInfo(readyForUploadFilePathList.get(readyForUploadFileListIndex + 1));
                                uploadImage(readyForUploadFileListIndex + 1);
                            } catch (IndexOutOfBoundsException e) {
                                readyForUploadFilePathList.clear();
                                showToast("图片上传完成");
                                commitRefund();//提交评论
                            }
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            showToast(error.getMessage());
                            // The queue is kept, so the next submit restarts from its first file,
                            // with the collected names cleared.
                            index = 0;
                            serverFileName = "";
                            picNameList.clear();
                        }
                    });
        }
    }

    /**
     * Sends the member id from SP, the typed reason and every downloadable name collected for this
     * submit.
     */
    private void commitRefund() {
        CreateAfterSaleSheetRequest request = new CreateAfterSaleSheetRequest();
        request.setMemberGuid(SP.getInstance(mContext).getMemberId());
        request.setRemarkFromMember(content);
        request.setPictureList(picNameList);
        request.setSaleOrderGoodsGuid(saleOrderGuid);
        BCHttpRequest2.getUserOrderInterface().createAfterSaleSheet(request)
                .compose(HttpResponseHelper.<CreateAfterSaleSheetResponse>getData())
                .subscribe(new ProgressSubscribe<CreateAfterSaleSheetResponse>(mContext) {
                    @Override
                    protected void _onNext(CreateAfterSaleSheetResponse response) {
                        // Only a successful result clears the upload state and closes the screen;
                        // otherwise the screen stays open with its photos and text.
                        if (response.isSuccessful()) {
                            showToast("申请成功");
                            serverFileName = "";
                            picNameList.clear();
                            finish();
                        } else {
                            showToast("申请失败");
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }


    /**
     * 获取文件基本属性
     *
     * @param localFilePath
     */
    private void prepareFileInfo(String localFilePath) {
        // Reads the whole file into memory and splits it into parts whose size
        // MFileUtil.identifyPartSize picks for that file; max then holds the part count.
        localFile = new File(localFilePath);
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideInput();
        // Empty or null entries are ignored.
        String str = (String) mAdapter.getItem(position);
        if (!StringUtil.isEmpty(str)) {
            if (str.contains("drawable")) {
                TakePhotoPopupWindow.ClickResultListener resultListener = new TakePhotoPopupWindow.ClickResultListener() {
                    @Override
                    public void ClickResult(boolean isPhoto) {
                        // The marker is the last entry, so this counts the photos already chosen
                        // and is passed to the album as "select". Example: 3 photos plus the add
                        // tile give size 4 and present 3.
                        int present = pathList.size() - 1;
                        if (isPhoto) {
                            if (PhotoUtil.sdCardState()) {
                                PhotoUtil.getPhoto(imageFile, OrderRefundActivity.this);
                            }
                        } else {
                            Intent intent = new Intent(mContext, AlbumActivity.class);
                            intent.putExtra("select", present);
                            startActivityForResult(intent, Constant.ALBUM);
                        }
                    }
                };
                new TakePhotoPopupWindow(mContext, resultListener).showAtLocation(topBar.getLlRight(), Gravity.CENTER, 0, 0);
            } else {
                // Grid positions can be passed on as the viewer's currentPosition because the
                // marker is always last, so real photos sit at the same positions in pictures.
                List<String> pictures = new ArrayList<>();
                for (String s : pathList) {
                    if (!StringUtil.isEmpty(s) && !s.contains("drawable")) {
                        pictures.add("file://" + s);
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
        // present is the marker's position, where new photos are inserted so the add tile stays
        // last.
        int size = pathList.size();
        int present = size - 1;
        switch (requestCode) {
            case Constant.PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The picture is taken from this shot's path under BaseApplication.SD_SAVEDIR.
                imageFile = new File(BaseApplication.SD_SAVEDIR, BaseApplication.ImagePath);
                // With 8 photos plus the marker, size is 9: the marker at index 8 is removed and
                // the new photo takes its place, leaving 9 photos and no add tile.
                if (size >= 9) {
                    pathList.remove(present);
                }
                pathList.add(present, imageFile.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
                readyForUploadFilePathList.add(imageFile.getAbsolutePath());
                break;
            case Constant.ALBUM:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                List<String> selectList = (List<String>) data.getSerializableExtra("path");
                // The marker is taken out before inserting, which leaves present equal to the new
                // size, so the selections are appended. Example: 2 photos plus marker, 3 selected:
                // 2 entries, 5 after the insert, then the marker makes 6.
                if (pathList.contains(addPath)) {
                    pathList.remove(addPath);
                }
                if (selectList != null && selectList.size() > 0) {
                    pathList.addAll(present, selectList);
                }
                // The add tile returns only while the grid has fewer than 9 entries.
                if (pathList.size() < 9) {
                    pathList.add(addPath);
                }
                mAdapter.notifyDataSetChanged();
                if (selectList != null) {
                    readyForUploadFilePathList.addAll(selectList);
                }
                break;
            case Constant.CROP:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                // The cropped result replaces imageFile and is inserted before the marker in the
                // same way as a camera photo.
                imageFile = PhotoUtil.fromCrop(data, imageFile, (SimpleDraweeView) topBar.getIvLeft(), false);
                if (size >= 9) {
                    pathList.remove(present);
                }
                pathList.add(present, imageFile.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
                readyForUploadFilePathList.add(imageFile.getAbsolutePath());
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
        // Saves the path that onCreate reads back when the activity is recreated.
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

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
