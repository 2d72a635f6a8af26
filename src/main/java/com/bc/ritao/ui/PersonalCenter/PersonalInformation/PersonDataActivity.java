/*
 * Shows and edits the member's profile: portrait, nickname, mobile number and gender. Loading
 * fetches member info and stores the gender, the nickname and the photo's file name in the
 * current* fields. Each edit calls submitModify with one changed value and the other two taken
 * from those fields, and a successful update reloads the info so the fields and views stay in
 * step. A new portrait goes from camera or album, through crop, to onActivityResult, which splits
 * the file into byte parts and uploads them one at a time before completing the file on the server
 * and submitting its name as the new logo.
 */
package com.bc.ritao.ui.PersonalCenter.PersonalInformation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.Member;
import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.GetMemberInfoRequest;
import com.bc.model.request.UpdateMemberInfoRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.GetMemberInfoResponse;
import com.bc.model.response.UpdateMemberInfoResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.util.MFileUtil;
import com.bc.ritao.util.PhotoUtil;
import com.bc.util.AlertDialogUtils;
import com.bc.util.BCL;
import com.bc.util.Base64Encoder;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 个人资料
 */
public class PersonDataActivity extends BaseActivity {
    private TopBarLayout topBar;
    private LinearLayout llPersonPortrait;
    private SimpleDraweeView ivPersonPortrait;
    private LinearLayout llNick;
    private TextView tvNick;
    private LinearLayout llMobile;
    private TextView tvMobile;
    private LinearLayout llPersonSex;

    private TextView tvPersonSex;


    /**
     * Image being uploaded; it is set by the camera branch, by the crop result and by
     * prepareFileInfo.
     */
    private File localFile;
    /**
     * index is the next part to send and max is the number of parts in subAry; uploadImage moves
     * on to completing the file once index reaches max.
     */
    private int index = 0;
    private int max;
    /**
     * File name returned by the server after each part; it is sent with the next part and with the
     * completion request, and it is cleared when an upload gives up.
     */
    private String serverFileName = "";
    /**
     * Failed attempts for the current part; it is reset to 0 after each successful part, so each
     * part gets at most three tries.
     */
    private int retryCount = 0;
    Base64Encoder encoder = new Base64Encoder();
    Object[] subAry;

    /**
     * Values from the last member load, used to fill in the fields that an edit does not change;
     * currentLogo holds only the photo's file name, not its full path.
     */
    private String currentLogo = "";
    private String currentNickName = "";
    private int currentGender = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        initView();
        getMemberDetailInfo();
    }

    private void initView() {
        topBar=findViewById(R.id.topBar);
        llMobile=findViewById(R.id.llMobile);
        tvMobile=findViewById(R.id.tvMobile);
        llPersonSex=findViewById(R.id.llPersonSex);
        tvPersonSex=findViewById(R.id.tvPersonSex);
        llNick=findViewById(R.id.llNick);
        tvNick=findViewById(R.id.tvNick);
        llPersonPortrait=findViewById(R.id.llPersonPortrait);
        ivPersonPortrait=findViewById(R.id.ivPersonPortrait);
        llPersonPortrait.setOnClickListener(this);
        llNick.setOnClickListener(this);
        llPersonSex.setOnClickListener(this);
        llMobile.setOnClickListener(this);
    }

    @Override
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.llPersonPortrait:
                // Dialog result 1 takes a photo into localFile and result 2 picks from the album;
                // both require PhotoUtil.sdCardState to be true, otherwise the choice does
                // nothing.
                new AlertDialogUtils(mContext, new AlertDialogUtils.onClickResult() {
                    public void onResult(Object object) {
                        int result = (Integer) object;
                        if (result == 1) {
                            if (PhotoUtil.sdCardState()) {
                                PhotoUtil.getPhoto(localFile, PersonDataActivity.this);
                            }
                        } else if (result == 2) {
                            if (PhotoUtil.sdCardState()) {
                                PhotoUtil.getPicture(PersonDataActivity.this);
                            }
                        }
                    }
                }).ShowPhoto();
                break;
            case R.id.llNick:
                // The new nickname is submitted with the current gender and logo; the label
                // changes only after the server confirms and the info is reloaded.
                EditNickNameDialogFragment editNickNameDialogFragment = new EditNickNameDialogFragment();
                editNickNameDialogFragment.setOnEditNickNameConfirmListener(new EditNickNameDialogFragment.OnEditNickNameConfirmListener() {
                    @Override
                    public void onConfirmNickName(String nickName) {
                        submitModify(currentGender, nickName, currentLogo);
                    }
                });
                editNickNameDialogFragment.show(getSupportFragmentManager(), "tag-nick");

                break;
            case R.id.llPersonSex:
                showSelectedSexDialog();
                break;
        }
    }

    private void showSelectedSexDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"男", "女", "保密"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the 0-based item index, so adding one gives the codes that setupView
                // reads: male 0 becomes 1, female 1 becomes 2, and private 2 becomes 3.
                submitModify(which + 1, currentNickName, currentLogo);
            }
        }).create().show();
    }

    private void getMemberDetailInfo() {
        // Called on start and after each successful update; on error the server's message is shown
        // as a toast.
        BCHttpRequest2.getMemberInterface().getMemberInfo(new GetMemberInfoRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetMemberInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberInfoResponse getMemberInfoResponse) {
                        Member member = getMemberInfoResponse.getMember();
                        setupView(member);
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    private void setupView(Member member) {
        currentGender = member.getGender();
        currentNickName = member.getNickName();
        // Backslashes in the photo path become slashes before the text after the last slash is
        // taken, so a path like a\b\c.jpg yields c.jpg as currentLogo; a path with no slash yields
        // the whole string, because lastIndexOf returns -1.
        String photo = member.getPhoto().replaceAll("\\\\", "/");
        currentLogo = photo.substring(photo.lastIndexOf("/") + 1);
        tvNick.setText(currentNickName);
        tvMobile.setText(member.getTelephone());
        ImageLoad.loadURL(ivPersonPortrait,member.getPhoto());
        // Gender codes 1, 2 and 3 map to male, female and private; any other value leaves the
        // label unchanged.
        switch (currentGender) {
            case 1:
                tvPersonSex.setText("男");
                break;
            case 2:
                tvPersonSex.setText("女");
                break;
            case 3:
                tvPersonSex.setText("保密");
                break;
            default:
                break;
        }
    }

    /**
     * Reads the whole file into memory, splits the bytes into parts of the size MFileUtil picks
     * for that file, and sets max to the number of parts; the two overloads differ only in taking
     * a path or a File.
     */
    private void prepareFileInfo(String imagePath) {
        localFile = new File(imagePath);
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
    }

    private void prepareFileInfo(File localFile) {
        this.localFile = localFile;
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
    }

    // 分片上传图片，全部上传后合并文件并更新头像
    private void uploadImage() {

        // Each successful part advances index and calls uploadImage again, so parts go strictly in
        // order and the next request starts only after the previous one returns.
        if (index < max) {
            BCHttpRequest2.getUserOrderInterface().uploadFile(new UploadFileRequest(Base64Encoder.encode((byte[]) subAry[index]), serverFileName, index))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new ProgressSubscribe<UploadFileResponse>(mContext, "正在上传图片...") {
                        @Override
                        protected void _onNext(UploadFileResponse uploadFileResponse) {
                            // The retry budget resets for each part, and the server's file name
                            // from this response is carried into the next part's request.
                            retryCount = 0;
                            index++;
                            serverFileName = uploadFileResponse.getFileName();
                            uploadImage();
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // With retryCount starting at 0, a part is sent once and then retried
                            // twice; the third failure shows a toast and clears serverFileName,
                            // while index stays at the failed part. onError repeats the same
                            // handling for errors that reach the subscriber's error path.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage();
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage();
                            } else {
                                showToast("上传失败");
                                serverFileName = "";
                            }
                        }
                    });

        } else {
            // Once all parts are sent, the server is asked to complete the file from the local
            // file name and the accumulated server name.
            BCHttpRequest2.getUserOrderInterface().completeImageFile(new CompleteImageFileRequest(localFile.getName(), serverFileName))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(mContext) {
                        @Override
                        protected void _onNext(CompleteImageFileResponse completeImageFileResponse) {
                            // Upload state is reset before submitting, then the server's
                            // downloadable file name becomes the logo, with the current gender and
                            // nickname kept.
                            index = 0;
                            max = 0;
                            subAry = null;
                            retryCount = 0;
                            submitModify(currentGender, currentNickName, completeImageFileResponse.getDownloadableFileName());
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            showToast(error.getMessage());
                        }
                    });
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                } else {
                    // localFile is set to this shot's save path before cropping.
                    // 创建文件
                    localFile = new File(BaseApplication.SD_SAVEDIR,
                            BaseApplication.ImagePath);
                    BCL.e("============");
                    try {
                        // Any exception from starting the crop is caught and dropped, so the flow
                        // ends there without a message.
                        PhotoUtil.goToCrop(localFile.getAbsolutePath(),
                                this);
                    } catch (Exception e) {
                    }
                }
                break;
            case Constant.ALBUM:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                } else {
                    // The chosen image data is passed to PhotoUtil.fromAlbum; this branch starts
                    // no upload itself, because the upload starts only on the CROP result.
                    PhotoUtil.fromAlbum(this, data);
                }

                break;
            case Constant.CROP:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                } else {
                    // The cropped file replaces localFile, and the upload state is reset so
                    // uploadImage starts at part 0 with an empty server name; leftovers from an
                    // earlier failed upload are not reused.
                    localFile = PhotoUtil.fromCrop(data, localFile);
                    prepareFileInfo(localFile);
                    serverFileName = "";
                    index = 0;
                    retryCount = 0;
                    uploadImage();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sends all three values at once, so callers pass the unchanged ones from the current fields;
     * success reloads member info rather than updating the views directly.
     */
    private void submitModify(int gender, String nickName, String logo) {
        BCHttpRequest2.getMemberInterface().updateMemberInfo(new UpdateMemberInfoRequest(gender, SP.getInstance(mContext).getMemberId(), nickName, logo))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<UpdateMemberInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(UpdateMemberInfoResponse updateMemberInfoResponse) {
                        getMemberDetailInfo();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });

    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
