/*
 * Shows the photos of one photo directory, chosen by currentIndex, as a grid of square thumbnails,
 * each with a selection toggle. Selection state lives in AlbumActivity.instance: each bind asks
 * isSelected to pick the icon, and a tap passes the photo to changeSelected. To switch
 * directories, call setCurrentIndex and then notify the adapter so that getCount is read again.
 * The cell size is fixed once in the constructor.
 */
package com.bc.ritao.adapter.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.model.album.Photo;
import com.bc.ritao.model.album.PhotoDirectory;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.util.PortraitLoad;
import com.bc.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private Context context;
    private List<PhotoDirectory> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Index into list of the directory being shown; it must be in range whenever the list is
     * non-empty, because both getCount and getView read list.get(currentIndex).
     */
    private int currentIndex = 0;
    private GridView gv;
    private int height;

    /**
     * Neither checks bounds nor refreshes the grid; the caller must do both.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public AlbumAdapter(Context context, List<PhotoDirectory> list, GridView gv) {
        this.context = context;
        this.inflater = BaseApplication.getLayoutInflater();
        this.list = list;
        this.gv = gv;
        // The square cell side is computed once and reused for the layout size and the image load
        // size.
        height = ScreenUtils.ItemWidth(context, 6, 3);
    }

    @Override
    public int getCount() {
        // The count is the size of a copy of the current directory's photos; a null or empty list,
        // or a directory with null photos, gives 0.
        List<Photo> launchers = new ArrayList<>();
        if(this.list != null && this.list.size()>0) {
            if (this.list.get(currentIndex).getPhotos() != null) {
                launchers.addAll(this.list.get(currentIndex).getPhotos());
            }
        }
        return launchers.size();
    }

    static class Holder {//用于对每行listview的空间实例化
        SimpleDraweeView sdv;
        ImageView ivSelect;

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album, null);
            holder = new Holder();
            holder.sdv = convertView.findViewById(R.id.sdv);
            holder.ivSelect = convertView.findViewById(R.id.ivSelect);
            // The square size is set only on inflation, because recycled rows keep it.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.sdv.getLayoutParams();
            lp.width = height ;
            lp.height = height ;
            holder.sdv.setLayoutParams(lp);
         convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final PhotoDirectory data = list.get(currentIndex);
        final List<Photo> photos = data.getPhotos();
        if(photos.size() >= position){
           Photo photo = photos.get(position);
                PortraitLoad.loadFile(holder.sdv, photo.getPath(), height);
                // The position is stored on the toggle so the click handler reads the position of
                // the row as it is currently bound.
                holder.ivSelect.setTag(position);
            // The icon shows the activity's selection state at bind time.
            if(AlbumActivity.instance.isSelected(photo)) {
                holder.ivSelect.setImageResource(R.drawable.icon_selected);
            }else {
                holder.ivSelect.setImageResource(R.drawable.icon_unselected);
            }
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // At click time the photo is looked up again from the directory's list by the
                   // tagged position.
                   int curPosition = (int) view.getTag();
                    AlbumActivity.instance.changeSelected(data.getPhotos().get(curPosition));
                }
            });
        }
        return convertView;
    }
}
