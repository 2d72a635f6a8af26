/*
 * Full-screen pager for reviewing picked pictures and deleting them. onCreate publishes the screen
 * in the static instance, reads the path list and start index from the Intent, then builds the
 * pager and its counter label. Page changes keep currentPosition and the "n/total" label in step.
 * Delete tells each open editing screen to drop the same index. It then either closes on the last
 * picture or removes the picture locally and restarts this screen with the shorter list. show()
 * slides the top delete bar out or back in.
 */
package com.bc.ritao.ui.comment.slide;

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
import com.bc.ritao.adapter.SlidePagerDeleteAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.Order.OrderRefundActivity;
import com.bc.ritao.ui.Refundment.NewRefundmentActivity;
import com.bc.ritao.ui.comment.CommentActivity;

import java.io.Serializable;
import java.util.List;

public class SlidePagerDeleteActivity extends BaseActivity {
    private ViewPager pager;
    private List<String> pics;
    private SlidePagerDeleteAdapter pagerDeleteAdapter;
    private TextView tvPicNum;
    private ImageView ivBack;//返回
    private LinearLayout llTopDelete;//顶部删除按钮所在会父布局
    private int position;//打开时要显示的图片位置
    private ImageView ivDelete;//删除按钮
    /**
     * Only onPageSelected updates it; it starts at 0, which matches a start index of 0, where no
     * selection event fires.
     */
    private int currentPosition;//当前图片在集合中的位置
    /**
     * Points at the most recently created viewer, so the public show() can be reached from outside
     * this class; it is set in onCreate before anything else.
     */
    public static SlidePagerDeleteActivity instance;
    /**
     * Key for the path list; the restart in OnClick writes the same literal "pictures", so both
     * must change together.
     */
    public static final String EXTRA_PICTURES = "pictures";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取查看图片的实例
        instance = this;
        setContentView(R.layout.activity_slide_pager_delete);
        initIntent();
        initView();
    }

    /**
     * 从intent中获取数据
     */
    private void initIntent() {
        if (getIntent() != null) {
            // Unchecked cast: the extra must be a serializable List<String>, as the restart in
            // OnClick sends; both keys here must match the ones written there.
            pics = (List<String>) getIntent().getSerializableExtra(EXTRA_PICTURES);
            position = getIntent().getIntExtra("currentPosition", 0);
        }
    }

    /**
     * 初始化ui
     */
    private void initView() {
        llTopDelete = findViewById(R.id.llTopDelete);
        ivDelete = findViewById(R.id.ivDelete);
        tvPicNum = findViewById(R.id.tvPicNum);
        ivBack = findViewById(R.id.ivBack);
        pager = findViewById(R.id.pager);
        //顶部的删除栏默认显示
        llTopDelete.setVisibility(View.VISIBLE);
        //设置返回按钮的监听事件
        ivBack.setOnClickListener(this);
        //设置删除的监听事件
        ivDelete.setOnClickListener(this);
        // Delete never refreshes this adapter; it restarts the screen with a new Intent instead.
        pagerDeleteAdapter = new SlidePagerDeleteAdapter(getSupportFragmentManager());
        pagerDeleteAdapter.addAll(pics);
        pager.setAdapter(pagerDeleteAdapter);
        // Registered before setCurrentItem so that a nonzero start index also reaches
        // onPageSelected and sets currentPosition.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                //获取当前的是第几张照片，最大是几张照片
                tvPicNum.setText(position + 1 + "/" + pics.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置当前查看的图片
        pager.setCurrentItem(position);
        // Needed because no selection event fires when the start index is 0, the pager's initial
        // page; opening 5 pictures at index 2 shows "3/5".
        tvPicNum.setText(pager.getCurrentItem() + 1 + "/" + pics.size());

    }



    /**
     * 显示或隐藏顶部删除按钮
     */
    public void show() {

        // Toggles on the bar's current visibility: a visible bar is hidden, and a GONE bar is
        // shown.
        if (llTopDelete.getVisibility() == View.VISIBLE) {
            //隐藏到屏幕的上方
            AnimationSet animationSet = new AnimationSet(true);
            // Moves the bar on Y from one of its own heights (1.0 relative to self) back to 0;
            // fill-after keeps the end frame, over 500 ms.
            TranslateAnimation translat = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f);

            animationSet.addAnimation(translat);
            animationSet.setFillAfter(true);
            animationSet.setDuration(500);

            llTopDelete.offsetTopAndBottom(-llTopDelete.getHeight());
            llTopDelete.startAnimation(animationSet);
            llTopDelete.setVisibility(View.GONE);
        } else {
            //显示到屏幕的上方
            AnimationSet animationSet = new AnimationSet(true);
            // Slides the bar in from one of its own heights above (-1.0) to its resting place.
            TranslateAnimation translat = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
            animationSet.addAnimation(translat);
            animationSet.setFillAfter(true);
            animationSet.setDuration(500);
            llTopDelete.offsetTopAndBottom(-llTopDelete.getHeight());
            llTopDelete.startAnimation(animationSet);
            llTopDelete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                //点击返回图片
                finish();
                break;
            // The picture on screen is identified by index; the other screens' lists must be in
            // the same order as pics for removePics(position) to drop the matching picture.
            case R.id.ivDelete:
                //删除当前位置的图片
                int position = currentPosition;
                //通知各界面删除对应的图片
                if (CommentActivity.instance!=null)
                CommentActivity.instance.removePics(position);
                if (OrderRefundActivity.instance!=null)
                OrderRefundActivity.instance.removePics(position);
                if (NewRefundmentActivity.instance!=null)
                NewRefundmentActivity.instance.removePics(position);

                //如果只有一张照片，就直接关闭这个界面
                if (pics.size()==1){
                    finish();
                    return;
                }
                //否则从集合中去除这张照片
                pics.remove(currentPosition);
                //重新加载当前的界面
                Intent intent = new Intent(mContext, SlidePagerDeleteActivity.class);
                intent.putExtra("pictures", (Serializable) pics);
                intent.putExtra("currentPosition", currentPosition);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
