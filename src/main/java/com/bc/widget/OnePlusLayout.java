/*
 * Builds a three-cell block: one large left cell and two stacked right cells, each backed by a
 * Topic. Construction inflates the layout and registers this view as the click listener of the
 * three cell containers. setData fills texts and images and records which Topic sits in which
 * cell. onClick maps the tapped container back to its Topic and passes it to the optional
 * listener.
 */
package com.bc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.model.Topic;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 首页一拖多拼接布局
 *
 */
public class OnePlusLayout extends RelativeLayout implements View.OnClickListener {
    TextView tvLayoutTitle;
    SimpleDraweeView ivLeftImage;
    TextView tvRightTitle1;
    TextView tvRightSubTitle1;
    SimpleDraweeView ivRightImage1;
    TextView tvRightTitle2;
    TextView tvRightSubTitle2;
    SimpleDraweeView ivRightImage2;
    LinearLayout llOnePlusLeft;
    RelativeLayout rlOnePlusTop;
    RelativeLayout rlOnePlusBottom;
    /**
     * These are the topics last passed to setData, read by onClick. They are null before setData,
     * so an early click hands null to the listener.
     */
    Topic leftTopic;
    Topic rightTopTopic;
    Topic rightBottomTopic;
    OnOnePlusItemClickListener listener;

    public OnePlusLayout(Context context) {
        super(context);
        initView(context);
    }

    public OnePlusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnePlusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        // addView below gives it this RelativeLayout's default params instead.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_one_plus, null);
        tvLayoutTitle = view.findViewById(R.id.tvLayoutTitle);
        ivLeftImage = view.findViewById(R.id.ivLeftImage);
        tvRightTitle1 = view.findViewById(R.id.tvRightTitle1);
        tvRightSubTitle1 = view.findViewById(R.id.tvRightSubTitle1);
        ivRightImage1 = view.findViewById(R.id.ivRightImage1);
        tvRightTitle2 = view.findViewById(R.id.tvRightTitle2);
        tvRightSubTitle2 = view.findViewById(R.id.tvRightSubTitle2);
        ivRightImage2 = view.findViewById(R.id.ivRightImage2);

        llOnePlusLeft = view.findViewById(R.id.llOnePlusLeft);
        // Each cell container sends its taps to onClick, which tells the three apart by object
        // identity.
        llOnePlusLeft.setOnClickListener(this);
        rlOnePlusTop = view.findViewById(R.id.rlOnePlusTop);
        rlOnePlusTop.setOnClickListener(this);
        rlOnePlusBottom = view.findViewById(R.id.rlOnePlusBottom);
        rlOnePlusBottom.setOnClickListener(this);

        addView(view);
    }

    /**
     * Needs at least three topics: index 0 fills the left cell, 1 the top right and 2 the bottom
     * right. Extra entries are ignored, and fewer make List.get throw IndexOutOfBoundsException.
     */
    public void setData(List<Topic> data) {
        Topic leftTopic = data.get(0);
        Topic rightTopTopic = data.get(1);
        Topic rightBottomTopic = data.get(2);
        this.leftTopic = leftTopic;
        this.rightTopTopic = rightTopTopic;
        this.rightBottomTopic = rightBottomTopic;
        // The block title comes from the left topic's second name. The left cell shows no
        // description, unlike the two right cells.
        tvLayoutTitle.setText(leftTopic.getSecondName());
        ImageLoader.loadURL(ivLeftImage, leftTopic.getDisplayPicture());
        tvRightTitle1.setText(rightTopTopic.getSecondName());
        tvRightSubTitle1.setText(rightTopTopic.getDescription());
        ImageLoader.loadURL(ivRightImage1, rightTopTopic.getDisplayPicture());
        tvRightTitle2.setText(rightBottomTopic.getSecondName());
        tvRightSubTitle2.setText(rightBottomTopic.getDescription());
        ImageLoader.loadURL(ivRightImage2, rightBottomTopic.getDisplayPicture());
    }

    public void setOnOnePlusItemClickListener(OnOnePlusItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the stored containers; a click from any other view does nothing.
        if (v == llOnePlusLeft) {
            if (listener != null) {
                listener.onOnePlusItemClick(leftTopic);
            }
        } else if (v == rlOnePlusTop) {
            if (listener != null) {
                listener.onOnePlusItemClick(rightTopTopic);
            }
        } else if (v == rlOnePlusBottom) {
            if (listener != null) {
                listener.onOnePlusItemClick(rightBottomTopic);
            }
        }
    }

    /**
     * Callback that receives the Topic of the tapped cell.
     */
    public interface OnOnePlusItemClickListener {
        void onOnePlusItemClick(Topic topic);
    }
}
