/*
 * Full-screen pager over one folder's photo paths, opening at the tapped index, where the user
 * toggles the shown photo and can confirm sending. It keeps no selection of its own: counts,
 * checked state and toggles all go through AlbumActivity.instance by pager position. This relies
 * on that screen's current folder matching the list passed in. Sending returns RESULT_OK with
 * "success" = 1 so the album screen finishes the send; the back arrow just closes. show() slides
 * the top and bottom bars in or out.
 */
package com.bc.ritao.ui.comment.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.adapter.album.AlbumPicDetailsAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;

import java.util.List;

public class AlbumPicDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys AlbumActivity uses when launching this screen.
     */
    public static final String EXTRA_PICTURES = "pictures";
    public static final String EXTRA_POSITION = "currentPosition";
    private List<String> pics;
    /**
     * position is the starting index from the intent; currentPosition is the page on show, kept by
     * onPageSelected and starting at 0.
     */
    private int position,currentPosition;
    private ImageView ivBack,ivDelete;
    private TextView tvPicNum,tvNum;
    private ViewPager pager;
    private AlbumPicDetailsAdapter pagerAdapter;
    private LinearLayout llTopDelete,llBottom,llSend;
    public static AlbumPicDetailsActivity instance;
    private AnimationSet aHide,aShow,aSendHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_album_details);
        initIntent();
        initView();
        initAnimation();
    }

    /**
     * Offsets are fractions of each view's own height on the Y axis. aHide moves from one height
     * below to rest, aShow from one height above to rest, and aSendHide from one to two heights
     * below. All three last 500 ms and keep their end position.
     */
    private void initAnimation() {
        aHide = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 1
                , Animation.RELATIVE_TO_SELF, 0);
        aHide.addAnimation(translateAnimation);
        aHide.setFillAfter(true);
        aHide.setDuration(500);

        aShow = new AnimationSet(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, -1
                , Animation.RELATIVE_TO_SELF, 0);
        aShow.addAnimation(translateAnimation2);
        aShow.setFillAfter(true);
        aShow.setDuration(500);

        aSendHide = new AnimationSet(true);
        TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 1
                , Animation.RELATIVE_TO_SELF, 2);
        aSendHide.addAnimation(translateAnimation3);
        aSendHide.setFillAfter(true);
        aSendHide.setDuration(500);
    }

    private void initIntent() {
        if(getIntent()==null){
            return;
        }
        // Unchecked cast; AlbumActivity sends an ArrayList of path strings here.
        pics = (List<String>) getIntent().getSerializableExtra(EXTRA_PICTURES);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
    }
    private void initView() {
        ivDelete = findViewById(R.id.ivDelete);
        tvPicNum = findViewById(R.id.tvPicNum);
        tvNum =findViewById(R.id.tvNum);
        llBottom = findViewById(R.id.llBottom);



        llSend = findViewById(R.id.llSend);
        llSend.setOnClickListener(this);


        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager = findViewById(R.id.pager);
        llTopDelete = findViewById(R.id.llTopDelete);
        // The top bar starts visible, so the first show() call hides it.
        llTopDelete.setVisibility(View.VISIBLE);

        pagerAdapter = new AlbumPicDetailsAdapter(getSupportFragmentManager());
        pagerAdapter.addAll(pics);
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving to index 2 of five pictures shows "3/5".
                currentPosition =position;
                tvPicNum.setText((position+1)+"/"+pics.size());
                changeNum();
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle happens on the album screen, including its nine-image cap toast;
                // changeNum then re-reads the result.
                AlbumActivity.instance.changeSelected(currentPosition);
                changeNum();
            }
        });
        pager.setCurrentItem(position);
        // Staying on the first page does not run onPageSelected, so the label and icons are set here.
        if(pager.getCurrentItem()==0){
            tvPicNum.setText(1+"/"+pics.size());
            changeNum();
        }
    }


    /**
     * The badge shows the combined count including earlier picks, and the icon reflects whether
     * the photo at currentPosition is selected in the album's current folder.
     */
    private void changeNum() {
        if(AlbumActivity.instance.getSelectedNum()>0){
            tvNum.setText(""+AlbumActivity.instance.getSelectedNum());
            tvNum.setVisibility(View.VISIBLE);
        }else {
            tvNum.setVisibility(View.GONE);
        }

        if(AlbumActivity.instance.isContains(currentPosition)){
            ivDelete.setImageResource(R.drawable.icon_selected);
        }else {
            ivDelete.setImageResource(R.drawable.icon_unselected);
        }
    }

    /**
     * Each bar flips between VISIBLE and GONE. Before each change it is shifted up by its own
     * height and animated: the top bar uses aHide to hide and aShow to show, and the bottom bar
     * uses aSendHide to hide and aHide to show.
     */
    public void show() {
        if(llTopDelete.getVisibility()==View.VISIBLE){
            llTopDelete.offsetTopAndBottom(-llTopDelete.getHeight());
            llTopDelete.startAnimation(aHide);
            llTopDelete.setVisibility(View.GONE);
        }else {
            llTopDelete.offsetTopAndBottom(-llTopDelete.getHeight());
            llTopDelete.startAnimation(aShow);
            llTopDelete.setVisibility(View.VISIBLE);
        }

        if(llBottom.getVisibility()==View.VISIBLE){
            llBottom.offsetTopAndBottom(-llBottom.getHeight());
            llBottom.startAnimation(aSendHide);
            llBottom.setVisibility(View.GONE);
        }else {
            llBottom.offsetTopAndBottom(-llBottom.getHeight());
            llBottom.startAnimation(aHide);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.llSend:
                // This check counts earlier picks too, so a non-zero count from selectNum alone
                // passes it.
                if(AlbumActivity.instance.getSelectedNum()==0){
                    showToast("请选择一张图片");
                    return;
                }
                Intent intent = new Intent();
                // Read by AlbumActivity.onActivityResult under request code 1024, which then
                // returns the selected paths.
                intent.putExtra("success", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
