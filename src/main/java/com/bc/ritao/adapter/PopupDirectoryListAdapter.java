/*
 * Popup list of photo directories, each row showing a cover image, a name and a count. The adapter
 * keeps the host's list reference, so getCount and getView read whatever the list holds at the
 * time ListView asks. The host must call notifyDataSetChanged after filling the list.
 */
package com.bc.ritao.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.model.album.PhotoDirectory;
import com.bc.ritao.util.PortraitLoad;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 相册目录选择列表: 封面 (目录的第一张图片), 目录名和图片数
 */
public class PopupDirectoryListAdapter extends BaseAdapter {

    /**
     * 宿主的目录列表本身, 扫描完成后由宿主原地填充
     */
    private List<PhotoDirectory> directories;

    public PopupDirectoryListAdapter(List<PhotoDirectory> directories) {
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    /**
     * The id is just the position, so it is not stable if directories are reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // parent's context is used because the adapter is given no Context of its own.
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.item_popup_directory, position);
        PhotoDirectory directory = getItem(position);
        SimpleDraweeView sdvCover = holder.getView(R.id.sdvCover);
        // A directory with no photos skips the cover load.
        if (directory.getPhotos().size() > 0) {
            // Loads the first photo's path, passing the cover view's layout width along with it.
            PortraitLoad.loadFile(sdvCover, directory.getPhotos().get(0).getPath(), sdvCover.getLayoutParams().width);
        }
        ((TextView) holder.getView(R.id.tvName)).setText(directory.getName());
        ((TextView) holder.getView(R.id.tvCount)).setText(directory.getPhotos().size() + "张");
        return holder.getConvertView();
    }
}
