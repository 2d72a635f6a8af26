/*
 * Holds the file path of one album image.
 */
package com.bc.ritao.model.album;

/**
 * 相册中的一张图片
 */
public class Photo {

    private String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
