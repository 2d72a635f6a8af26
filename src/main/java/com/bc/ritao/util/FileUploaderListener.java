package com.bc.ritao.util;

/**
 * 文件上传监听器
 */
public interface FileUploaderListener {

    /**
     * 上传失败的回调函数
     *
     * @param errorMessage 错误信息
     */
    void reportError(String errorMessage);

    /**
     * 上传成功的回调函数
     *
     * @param downloadableFileName 上传文件在服务器上的名称
     */
    void reportSuccess(String downloadableFileName);

}
