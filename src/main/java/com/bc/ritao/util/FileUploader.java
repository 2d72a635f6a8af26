/*
 * Uploads a local file to the server as Base64-encoded parts, then asks the server to join them,
 * and reports the result to a FileUploaderListener. upload() splits the file through MFileUtil.
 * uploadImage then sends the part at index, and each success callback calls uploadImage again for
 * the next part until index reaches max, at which point it sends the completion request. The
 * fields index, retryCount, serverFileName, subAry and max carry this progress between callbacks.
 * Set the listener before calling upload(), otherwise results are dropped.
 */
package com.bc.ritao.util;

import android.content.Context;

import com.bc.model.FieldError;
import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.request.ritao.UserOrderInterface;
import com.bc.util.Base64Encoder;

import java.io.File;

/**
 * 文件上传
 */
public class FileUploader {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 文件拆分之后的索引：当前正在上传第几段文件
     */
    private int index = 0;

    /**
     * 拆分之后的所有文件段
     */
    Object[] subAry;
    /**
     * 拆分之后的所有文件段的总和（即上传所需要的总共次数）
     */
    private int max;

    /**
     * 服务器文件名
     */
    private String serverFileName = "";

    /**
     * 待上传文件
     */
    private File localFile;

    /**
     * 重试次数
     */
    private int retryCount = 0;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 上传结果回执
     */
    private FileUploaderListener fileUploaderListener;

    /**
     * Base64编码类，用于图片传输格式的转换
     */
    private Base64Encoder encoder = new Base64Encoder();

    /**
     * 构造方法
     *
     * @param context
     * @param filePath
     */
    public FileUploader(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * 文件上传
     */
    public void upload() {
        // Nothing is sent when prepareFileInfo rejects the file. The rejection reaches the
        // listener through reportError.
        if (this.prepareFileInfo(filePath)) {
            this.uploadImage(0);
        }
    }

    /**
     * 准备待上传的文件的信息，判定合法性
     *
     * @param filePath
     * @return
     */
    private boolean prepareFileInfo(String filePath) {
        localFile = new File(filePath);
        int partSize = MFileUtil.identifyPartSize(localFile);
        subAry = MFileUtil.splitAry(MFileUtil.getBytesFromFile(localFile), partSize);
        max = subAry.length;
        // 1 * 1024 * 1000 is 1,024,000. The limit applies only when that part size was chosen: 6
        // parts of that size are refused, while 6 parts of any other size pass.
        if (partSize == 1 * 1024 * 1000 && max > 5) {
            this.reportError("文件过大。");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     *
     * @param readyForUploadFileListIndex
     */
    private void uploadImage(final int readyForUploadFileListIndex) {
        if (index < max) {
            UserOrderInterface orderInterface = BCHttpRequest2.getUserOrderInterface();
            // Each part carries the server file name returned for the previous part, and the first
            // part goes with an empty name. index tells the server which part this is.
            orderInterface.uploadFile(new UploadFileRequest(encoder.encode((byte[]) subAry[index]), serverFileName, index))
                    .compose(HttpResponseHelper.<UploadFileResponse>getData())
                    .subscribe(new ProgressSubscribe<UploadFileResponse>(context, "正在上传图片...") {
                        @Override
                        protected void _onNext(UploadFileResponse uploadFileResponse) {

                            // Each success clears retryCount, so the retry budget counts per part,
                            // not per file.
                            retryCount = 0;
                            index++;
                            serverFileName = uploadFileResponse.getFileName();
                            uploadImage(readyForUploadFileListIndex);
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // retryCount starts at 0, so a part gets three attempts. The first two
                            // failures raise it to 1 and then 2 and retry; the third failure finds
                            // 2 and gives up.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                // 置空文件名，标准化标志位
                                serverFileName = "";
                                // After giving up, index and subAry keep their values, and no
                                // completion request is sent.
                                reportError("上传失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors arrive here instead of in _onFail and share the
                            // same retry count.
                            if (retryCount < 2) {
                                retryCount++;
                                uploadImage(readyForUploadFileListIndex);
                            } else {
                                // 置空文件名，标准化标志位
                                serverFileName = "";
                                reportError("上传失败");
                            }
                        }
                    });
        } else {
            // 文件上传完毕，通知服务器合并文件
            BCHttpRequest2.getUserOrderInterface().completeImageFile(new CompleteImageFileRequest(localFile.getName(), serverFileName))
                    .compose(HttpResponseHelper.<CompleteImageFileResponse>getData())
                    .subscribe(new BaseSubscribe<CompleteImageFileResponse>(context) {
                        // The completion request sends the local file's own name with the last
                        // server name. On success, every progress field is reset before the
                        // downloadable name is passed on.
                        @Override
                        protected void _onNext(CompleteImageFileResponse completeImageFileResponse) {
                            // 清理回收
                            index = 0;
                            max = 0;
                            subAry = null;
                            retryCount = 0;
                            serverFileName = "";
                            // 上传成功
                            reportSuccess(completeImageFileResponse.getDownloadableFileName());
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // On failure the progress fields are kept, and the listener receives
                            // the server's message.
                            reportError(error.getMessage());
                        }
                    });

        }
    }

    public FileUploaderListener getFileUploaderListener() {
        return fileUploaderListener;
    }

    public void setFileUploaderListener(FileUploaderListener fileUploaderListener) {
        this.fileUploaderListener = fileUploaderListener;
    }

    /**
     * 上传失败的回调函数
     *
     * @param message
     */
    private void reportError(String message) {
        // With no listener set, both outcomes are dropped.
        if (fileUploaderListener != null) {
            fileUploaderListener.reportError(message);
        }
    }

    /**
     * 上传成功的回调函数
     *
     * @param downloadableFileName
     */
    private void reportSuccess(String downloadableFileName) {
        if (fileUploaderListener != null) {
            fileUploaderListener.reportSuccess(downloadableFileName);
        }
    }

}
