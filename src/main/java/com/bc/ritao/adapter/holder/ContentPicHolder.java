/*
 * Caches the picture container and its image view from a content-picture row so that
 * WriteContentAdapter can resize the container and set the image.
 */
package com.bc.ritao.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bc.ritao.R;

public class ContentPicHolder {
    private LinearLayout llPic;
    private  ImageView ivPic;

    public ContentPicHolder(View convertView){
        llPic = convertView.findViewById(R.id.llPic);
        // ivPic is searched for inside llPic, so it must be a descendant of that container.
        ivPic = llPic.findViewById(R.id.ivPic);
    }

    public ImageView getIvPic() {
        return ivPic;
    }

    public LinearLayout getLlPic() {
        return llPic;
    }
}
