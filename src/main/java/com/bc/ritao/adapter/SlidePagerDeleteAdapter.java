/*
 * Adds nothing to AlbumPicDetailsAdapter; PicFragment sends taps on these pages to
 * SlidePagerDeleteActivity.show().
 */
package com.bc.ritao.adapter;

import android.support.v4.app.FragmentManager;

import com.bc.ritao.adapter.album.AlbumPicDetailsAdapter;

/**
 * 查看并删除已选图片的分页适配器, 与相册大图页相同
 */
public class SlidePagerDeleteAdapter extends AlbumPicDetailsAdapter {

    public SlidePagerDeleteAdapter(FragmentManager fm) {
        super(fm);
    }
}
