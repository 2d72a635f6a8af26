/*
 * Runs pull-to-refresh through a four-state machine driven by onTouchEvent, with a header TextView
 * whose height tracks the pull, and runs load-more from onScrollStateChanged when the footer is
 * reached. The owner must call onRefreshComplete after onRefresh and onLoadMoreComplete after
 * onLoadMore, because touch handling stays off while refreshing and no further load starts while
 * loading is set.
 */
package com.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新, 滑到底部加载更多的 ListView.
 * 第一项是下拉提示头, 所以条目的 position 比数据下标大 1; 设置加载监听后底部显示 "加载更多"/"没有更多了".
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private TextView tvHeader;
    private TextView tvFooter;
    /**
     * 刷新中头部的高度, 也是下拉到松开即刷新的距离
     */
    private int refreshHeight;
    private int state = STATE_DONE;
    /**
     * -1 means no pull in progress; otherwise it is the y where the list was first seen at the
     * top.
     */
    private float startY = -1;
    private boolean loading;
    private boolean noMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public CustomListView(Context context) {
        this(context, null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        tvHeader = newTextView(context, "下拉刷新");
        // Height 0 hides the header until a pull or refresh resizes it.
        header.addView(tvHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        tvFooter = newTextView(context, "加载更多");
        tvFooter.setMinHeight(refreshHeight);
        setOnScrollListener(this);
    }

    private static TextView newTextView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF666666);
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        // The footer is added only with the first listener, so setting another one does not add it
        // twice.
        if (loadMoreListener == null) {
            addFooterView(tvFooter, null, false);
        }
        loadMoreListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshListener != null && state != STATE_REFRESHING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A drag that starts mid-list does not pull, but a MOVE can still start one
                    // once scrolling reaches the top.
                    startY = atTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0 && atTop()) {
                        startY = ev.getY();
                    }
                    if (startY >= 0) {
                        // The header grows by half the finger travel. At density 2 refreshHeight
                        // is 100, so a 130 px drag gives 65 (pull state) and a 200 px drag gives
                        // 100 (release state).
                        int pull = (int) (ev.getY() - startY) / 2;
                        setHeaderHeight(Math.max(pull, 0));
                        setState(pull <= 0 ? STATE_DONE : pull >= refreshHeight ? STATE_RELEASE : STATE_PULL);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    // Releasing short of the threshold collapses the header at once; past it,
                    // refresh keeps the header open.
                    if (state == STATE_RELEASE) {
                        refresh();
                    } else {
                        onRefreshComplete();
                    }
                    break;
            }
        }
        // super always runs, so the list still scrolls during a pull.
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // At the top means position 0 is the first row and it is not scrolled up past the list's
        // top edge.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    private void refresh() {
        setState(STATE_REFRESHING);
        setHeaderHeight(refreshHeight);
        // 重新加载第一页, 可以再加载更多
        noMore = false;
        tvFooter.setText("加载更多");
        refreshListener.onRefresh();
    }

    private void setState(int newState) {
        state = newState;
        tvHeader.setText(state == STATE_RELEASE ? "松开刷新" : state == STATE_REFRESHING ? "正在刷新..." : "下拉刷新");
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = tvHeader.getLayoutParams();
        lp.height = height;
        tvHeader.setLayoutParams(lp);
    }

    /**
     * 刷新结束, 收起下拉头
     */
    public void onRefreshComplete() {
        setState(STATE_DONE);
        setHeaderHeight(0);
    }

    /**
     * 本次加载更多结束
     */
    public void onLoadMoreComplete() {
        loading = false;
        // Keeps the no-more text if onNoLoadMore ran during this load.
        tvFooter.setText(noMore ? "没有更多了" : "加载更多");
    }

    /**
     * 没有更多数据, 滑到底部不再加载
     */
    public void onNoLoadMore() {
        noMore = true;
        tvFooter.setText("没有更多了");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在最后一项时加载更多 (需有数据, 且不在刷新中)
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && !loading && !noMore
                && state != STATE_REFRESHING
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            // loading blocks repeat calls until onLoadMoreComplete resets it.
            loading = true;
            tvFooter.setText("正在加载...");
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
