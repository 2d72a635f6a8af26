/*
 * Shows the device's photos one folder at a time in a grid, lets the user toggle up to nine
 * selections, and returns the chosen file paths to the caller. MediaStoreHelper fills the shared
 * directories list, which the grid adapter and the folder popup were both given. currentIndex
 * picks the folder that the grid and the position-based helpers use. Tapping a photo opens
 * AlbumPicDetailsActivity, which reads and toggles selection through the static instance. When
 * that screen returns request code 1024 with a positive "success" extra, setPicResult sends the
 * selected paths back under "path".
 */
package com.bc.ritao.ui.comment.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.adapter.PopupDirectoryListAdapter;
import com.bc.ritao.adapter.album.AlbumAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.model.album.Photo;
import com.bc.ritao.model.album.PhotoDirectory;
import com.bc.ritao.util.MediaStoreHelper;
import com.bc.util.BCL;
import com.bc.widget.TopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set in onCreate to the most recently created album screen, so AlbumPicDetailsActivity can
     * query and change this screen's selection without a reference being passed.
     */
    public static AlbumActivity instance;
    private GridView gvPic;
    private AlbumAdapter mAdapter;
    private PopupDirectoryListAdapter listAdapter;

    /**
     * Refilled in place rather than reassigned, so the list object passed to both adapters in
     * initView stays the one the scan updates.
     */
    private List<PhotoDirectory> directories = new ArrayList<>();
    /**
     * Photos picked on this screen, in tap order; lookups and removal rely on Photo equality.
     */
    private List<Photo> selected = new ArrayList<>();

    /**
     * Index into directories of the folder on show; starts at 0 to match
     * mAdapter.setCurrentIndex(0).
     */
    private int currentIndex = 0;
    private Button tvChooseDir;
    private TextView tvNum;
    private LinearLayout llSend;
    private TopBarLayout topBar;
    /**
     * Count of images already chosen elsewhere, from the "select" extra; it is added to
     * selected.size() for the nine-image cap and for every displayed count.
     */
    private int selectNum = 0;
    private boolean fromWrite = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        instance = this;
        // Extras are read before the views are built, and the adapters exist before the scan
        // starts, so a result can only land in the list they already hold.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        selectNum = getIntent().getIntExtra("select", 0);
        fromWrite = getIntent().getBooleanExtra("fromWrite", false);
    }


    /**
     * Maps a grid position in the current folder to its Photo; any failure, such as an empty list
     * before the scan returns or an out-of-range position, counts as not selected.
     */
    public boolean isContains(int position) {
        try {
            return isSelected(directories.get(currentIndex).getPhotos().get(position));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSelected(Photo photo) {
        try {
            return selected.contains(photo);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Can be non-zero with nothing picked here: selectNum 2 and no picks gives 2.
     */
    public int getSelectedNum() {
        return selected.size() + selectNum;
    }

    /**
     * Toggles one photo, then refreshes the grid, the title counter and the badge.
     */
    public void changeSelected(Photo photo) {
        if (isSelected(photo)) {
            selected.remove(photo);
        } else {
            // The cap counts earlier picks too: with selectNum 3 and six selected, 3 + 6 = 9, so a
            // seventh pick shows the toast and is not added.
            if ((selected.size() + selectNum) == 9) {
                showToast("最多添加9张图片");
            } else {
                selected.add(photo);
            }
        }

        mAdapter.notifyDataSetChanged();

        //更新标题
        topBar.getTvRight().setText((selected.size() + selectNum) + "/9");

        // Visibility follows only picks made here, but the number includes selectNum: selectNum 2
        // with one pick shows "3", and with no picks the badge hides.
        if (selected.size() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("" + (selected.size() + selectNum));
        } else {
            tvNum.setVisibility(View.GONE);
        }

    }

    /**
     * Entry point for the details screen, which only knows a pager position; the position is
     * resolved in the current folder, and any failure is logged with selection left unchanged.
     */
    public void changeSelected(int currentPosition) {
        try {
            changeSelected(directories.get(currentIndex).getPhotos().get(currentPosition));
        } catch (Exception e) {
            BCL.e(e);
        }
    }

    /**
     * The callback only refills directories and calls no notifyDataSetChanged itself.
     */
    private void initData() {
        // 扫描图片
        MediaStoreHelper.getPhotoDirs(this,
                new Bundle(),
                new MediaStoreHelper.PhotosResultCallback() {
                    @Override
                    public void onResultCallback(List<PhotoDirectory> dirs) {
                        // Clearing first makes a repeated callback replace the folders instead of
                        // appending duplicates.
                        directories.clear();
                        directories.addAll(dirs);

                    }
                });
    }

    private void initView() {
        gvPic = findViewById(R.id.gvPic);
        topBar = findViewById(R.id.topBar);
        mAdapter = new AlbumAdapter(mContext, directories, gvPic);
        mAdapter.setCurrentIndex(0);
        gvPic.setAdapter(mAdapter);
        gvPic.setOnItemClickListener(this);
        tvChooseDir = findViewById(R.id.tvChooseDir);
        tvNum = findViewById(R.id.tvNum);
        llSend = findViewById(R.id.llSend);
        llSend.setOnClickListener(this);

        listAdapter = new PopupDirectoryListAdapter(directories);

        // Popup listing the folders, anchored to the folder button, full width and modal so it
        // holds focus until dismissed.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        listPopupWindow.setAnchorView(tvChooseDir);
        listPopupWindow.setAdapter(listAdapter);
        listPopupWindow.setModal(true);
        listPopupWindow.setDropDownGravity(Gravity.BOTTOM);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();
                // Popup positions index directories directly because listAdapter was built from
                // the same list.
                PhotoDirectory directory = (PhotoDirectory) directories.get(position);
                tvChooseDir.setText(directory.getName());
                // The adapter index and currentIndex must change together, since isContains,
                // changeSelected and onItemClick all resolve positions through currentIndex;
                // selections in other folders are kept.
                mAdapter.setCurrentIndex(position);
                currentIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        tvChooseDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                } else if (!isFinishing()) {
                    listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                    listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
                    listPopupWindow.show();
                }
            }
        });

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llSend:
                setPicResult();
                break;
            default:
                break;
        }
    }

    /**
     * Needs at least one pick made on this screen; selectNum alone is not enough. Paths keep
     * selection order, and the ArrayList is sent as a Serializable extra.
     */
    private void setPicResult() {
        if (selected == null || selected.size() == 0) {
            showToast("请选择一张图片");
            return;
        }

        List<String> pics = new ArrayList<>();
        for (Photo photo : selected) {
            pics.add(photo.getPath());
        }

        Intent intent = new Intent();
        intent.putExtra("path", (Serializable) pics);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A details screen closed without setResult comes back as RESULT_CANCELED with no data and
        // is ignored here.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1024:
                // Set to 1 by the details screen's send button; if only selectNum made that
                // screen's count non-zero, setPicResult shows its toast instead of finishing.
                if (data.getIntExtra("success", 0) > 0) {
                    setPicResult();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends every path of the current folder plus the tapped index, so pager positions line up
        // with this folder's grid positions.
        PhotoDirectory directory = directories.get(currentIndex);
        List<String> pics = new ArrayList<>();
        for (Photo photo : directory.getPhotos()) {
            pics.add(photo.getPath());
        }
        Intent intent = new Intent(mContext, AlbumPicDetailsActivity.class);
        intent.putExtra(AlbumPicDetailsActivity.EXTRA_PICTURES, (Serializable) pics);
        intent.putExtra(AlbumPicDetailsActivity.EXTRA_POSITION, position);
        startActivityForResult(intent, 1024);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
