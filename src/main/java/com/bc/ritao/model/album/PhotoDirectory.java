/*
 * An album folder: its name and a mutable list of its photos, which starts empty and is filled
 * through getPhotos.
 */
package com.bc.ritao.model.album;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录和其中的图片
 */
public class PhotoDirectory {

    private String name;

    private List<Photo> photos = new ArrayList<>();

    public PhotoDirectory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
