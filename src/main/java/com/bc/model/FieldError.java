/*
 * Carries one failure message that is fixed at construction, since no setter exists.
 */
package com.bc.model;

/**
 * 请求失败的原因: 服务器返回的错误信息, 或网络错误
 */
public class FieldError {

    private String message;

    public FieldError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
