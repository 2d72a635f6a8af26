/*
 * Full-screen pager over local image paths. addAll appends paths and notifies; getItem builds a
 * PicFragment for a position on demand. FragmentStatePagerAdapter destroys off-screen fragments
 * and saves their state, so each page keeps only its path in its arguments Bundle, which is
 * restored when the fragment is rebuilt. A tap on a page calls show() on the host activity if it
 * is one of the two activities checked.
 */
package com.bc.ritao.adapter.album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.comment.album.AlbumPicDetailsActivity;
import com.bc.ritao.ui.comment.slide.SlidePagerDeleteActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看本地图片的分页适配器, 每页一张图片
 */
public class AlbumPicDetailsAdapter extends FragmentStatePagerAdapter {

    /**
     * Only ever grows: addAll appends and nothing here removes paths.
     */
    private List<String> paths = new ArrayList<>();

    public AlbumPicDetailsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 路径可以是文件路径, 也可以是 file:// 地址
     */
    public void addAll(List<String> paths) {
        // A null list adds nothing, but the pager is still notified.
        if (paths != null) {
            this.paths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return PicFragment.newInstance(paths.get(position));
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * 一页图片, 点击时让宿主显示或隐藏顶部和底部栏
     */
    public static class PicFragment extends Fragment {

        /**
         * The path goes in the arguments rather than a field, because arguments survive when the
         * system rebuilds the fragment.
         */
        public static PicFragment newInstance(String path) {
            PicFragment fragment = new PicFragment();
            Bundle args = new Bundle();
            args.putString("path", path);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            SimpleDraweeView sdvPic = (SimpleDraweeView) inflater.inflate(R.layout.item_pic_detail, container, false);
            String path = getArguments().getString("path");
            ImageLoad.loadURL(sdvPic, path.startsWith("file://") ? path : "file://" + path);
            sdvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After detach getActivity() returns null; instanceof is then false for both
                    // checks and the tap does nothing.
                    FragmentActivity host = getActivity();
                    if (host instanceof AlbumPicDetailsActivity) {
                        ((AlbumPicDetailsActivity) host).show();
                    } else if (host instanceof SlidePagerDeleteActivity) {
                        ((SlidePagerDeleteActivity) host).show();
                    }
                }
            });
            return sdvPic;
        }
    }
}
