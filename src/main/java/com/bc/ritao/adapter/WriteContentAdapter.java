/*
 * Shows up to nine picture paths as square thumbnails in a grid. The list passed to the
 * constructor is kept by reference, so any change to it appears on the next refresh. The cell side
 * is computed once from ScreenUtils.ItemWidth, and it sets both the container size and the
 * requested thumbnail size. A path containing "drawable" is drawn as the add-picture icon instead
 * of being loaded as a file.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bc.ritao.R;
import com.bc.ritao.adapter.holder.ContentPicHolder;
import com.bc.ritao.base.BaseApplication;
import com.bc.util.BCL;
import com.bc.util.ImageLoader2;
import com.bc.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class WriteContentAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this initial list with its argument, which may be null; getCount
     * treats null as empty.
     */
    private List<String> pathList = new ArrayList<String>();
    private int width;
    public WriteContentAdapter(Context context,  List<String> pathList) {
        this.context = context;
        this.pathList = pathList;
        inflater = BaseApplication.getLayoutInflater();
        width = ScreenUtils.ItemWidth(context, 62,4);

    }
    @Override
    public int getCount() {
        // A null list gives 0 cells, and more than 9 paths are capped at 9. For example, 12 paths
        // show 9 cells, and indexes 9 to 11 are never requested.
        if (pathList == null) {
            return 0;
        } else if (pathList.size() > 9) {
            return 9;
        } else {
            return pathList.size();
        }
    }
    @Override
    public Object getItem(int position) {
        return pathList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentPicHolder holder;
        // The square size is applied only when a row is inflated, because recycled rows already
        // carry it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_write_content_pic,
                    null);
            holder = new ContentPicHolder(convertView);
            convertView.setTag(holder);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getLlPic().getLayoutParams();
            lp.height = width;
            lp.width = width;
            holder.getLlPic().setLayoutParams(lp);
        }else {
            holder = (ContentPicHolder) convertView.getTag();
        }
        holder.getIvPic().setTag(position);
        String path = pathList.get(position);
        try {
            // Any path containing "drawable" is treated as the add placeholder rather than a file
            // to load.
            if (path.contains("drawable")) {
                holder.getIvPic().setImageResource(R.drawable.ic_dis_add);
            }else {
                // Requests a thumbnail scaled to width by width, the same size given to the
                // container.
                ImageLoader2.getInstance(3, ImageLoader2.Type.LIFO).loadImageThumbnail(path, holder.getIvPic(), width, width);
            }
        } catch (Exception e) {
            BCL.e(e);
        }
        return convertView;
    }

}
