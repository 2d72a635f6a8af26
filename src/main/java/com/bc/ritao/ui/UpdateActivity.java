/*
 * Downloads an app update in chunks and hands the file to the package installer. The launching
 * intent carries a guid and a total length as a string. After the user confirms in a dialog that
 * cannot be cancelled, downFile opens ritao_updater.apk on external storage, sizes the progress
 * bar from the length and starts the first request off the UI thread. Each call to update(guid)
 * appends one Base64-decoded chunk to the shared stream and asks for the next. An empty chunk
 * closes the file and posts the install step to the main thread. Declining goes to the main or
 * welcome screen, depending on a stored flag.
 */
package com.bc.ritao.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.bc.model.FieldError;
import com.bc.model.request.update.DownloadFileBytesRequest;
import com.bc.model.response.update.DownloadFileBytesResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UpdateActivity extends BaseActivity {
    /**
     * Opened by downFile and shared by every chunk callback. It is closed either when an empty
     * chunk arrives or in downloadFailed.
     */
    private BufferedOutputStream bufferedOutputStream;
    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so down() can
     * run dialog and install work there.
     */
    private Handler handler = new Handler();
    public ProgressDialog pBar;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        new AlertDialog.Builder(mContext)
                .setTitle("系统更新")
                .setMessage("发现新版本，请更新！")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is only built here and is shown by downFile once the
                        // file is open, so pBar stays null until the user confirms.
                        pBar = new ProgressDialog(mContext);
                        pBar.setTitle("正在下载");
                        pBar.setMessage("请稍候...");
                        pBar.setCancelable(false);
                        pBar.setCanceledOnTouchOutside(false);
                        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        downFile();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                }).create().show();

    }
    @Override
    public void OnClick(View v) {
    }

    /**
     * Each call requests the next chunk for the same guid, and the content of the response decides
     * when to stop. Example: a file served as three non-empty chunks followed by an empty one
     * takes four requests, each started from the previous _onNext.
     */
    void update(final String guid){
        BCHttpRequest2.getUpdateInterface().downloadFileBytes(new DownloadFileBytesRequest(guid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<DownloadFileBytesResponse>(mContext) {

                    @Override
                    protected void _onNext(DownloadFileBytesResponse downloadFileBytesResponse) {
                        // getBytes() holds the Base64 text, so the length of that text, not the
                        // decoded size, decides whether more data follows.
                        if (downloadFileBytesResponse.getBytes().length() > 0){
                            byte[] buffer = Base64.decode(downloadFileBytesResponse.getBytes(), Base64.DEFAULT);
                            try {
                                bufferedOutputStream.write(buffer);
                                // Progress is counted in decoded bytes against the maximum taken
                                // from the length extra. For example, a 4000-character unpadded
                                // Base64 chunk adds 3000.
                                pBar.setProgress(pBar.getProgress() + buffer.length);
                            } catch (IOException e) {
                                e.printStackTrace();
                                downloadFailed(e.getMessage());
                                return;
                            }
                            // The next request is made only after the write succeeds, so chunks
                            // land in the file in the order received.
                            update(guid);
                        }else {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                downloadFailed(e.getMessage());
                                return;
                            }
                            // close() flushes the buffered bytes first, so the installer sees the
                            // complete file.
                            down();
                        }
                    }

                    @Override
                    protected void _onFail(FieldError e) {
                        downloadFailed(e.getMessage());
                    }
                });
    }

    void downFile(){

        Intent intent = getIntent();
        final String length = intent.getStringExtra("length");
        final String guid = intent.getStringExtra("guid");

        // update() builds the same fixed path again for the installer, so the two paths must
        // match.
        File outputFile = new File(Environment.getExternalStorageDirectory(), "ritao_updater.apk");

        try {
            // Passing false truncates any earlier download instead of appending to it.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile, false));
        } catch (IOException e) {
            showToast(e.getMessage());
            return;
        }

        // The length extra must parse as an int; it becomes the bar's maximum, which decoded byte
        // counts are added toward.
        pBar.setMax(Integer.parseInt(length));
        pBar.show();

        // Only the first request starts on this new thread. Later ones start from response
        // callbacks, and the final UI work is posted through handler.
        new Thread(){
            @Override
            public void run() {
               update(guid);
            }
        }.start();
    }

    /**
     * Closes the stream and ignores a close error, then dismisses the progress dialog and shows
     * the message; the activity stays open.
     */
    private void downloadFailed(String message) {
        try {
            bufferedOutputStream.close();
        } catch (IOException ignored) {
        }
        pBar.dismiss();
        showToast(message);
    }

    /**
     * Posts to the main thread because it is reached from a response callback. The progress dialog
     * is cancelled before the installer starts.
     */
    void down() {
        handler.post(new Runnable() {
            public void run() {
                pBar.cancel();
                update();
            }
        });
    }

    void cancel() {
        // The stored flag is set by WelcomeActivity, so a user who has already passed the welcome
        // pages goes straight to the main screen.
        if (SP.getInstance(this).isJumpOverWelcome()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        finish();
    }

    void update() {
        // Opens the downloaded file with the package-archive MIME type so the system installer
        // handles it, then finishes this activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "ritao_updater.apk")),
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        finish();
    }

}
