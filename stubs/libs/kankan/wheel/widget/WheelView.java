/*
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget), which no registry serves: shows
 * five items of a WheelViewAdapter around the current item, which a vertical drag moves (cyclic or
 * stopping at the ends); the scrolling listeners hear when a drag starts and ends. Only the
 * members LocationWheel calls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private Drawable wheelForeground;
    private Drawable wheelBackground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /** Item views kept between draws, one per slot from the top (VISIBLE_ITEMS + 2 with the edges). */
    private final View[] slotViews = new View[VISIBLE_ITEMS + 2];

    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean scrolling;
    /** How far the drag has moved the items from their resting place, in pixels (down is positive). */
    private int scrollOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < slotViews.length; i++) {
            slotViews[i] = null;
        }
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        currentItem = index;
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Drawn over the current item's band. */
    public void setWheelForeground(int resource) {
        wheelForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Drawn behind the items. */
    public void setWheelBackground(int resource) {
        wheelBackground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Shades above and below the current item, from the wheel's edge (start) towards it (end). */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (VISIBLE_ITEMS * ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int itemHeight = itemHeight();
        int centerTop = itemHeight * (VISIBLE_ITEMS / 2);
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, width, getHeight());
            wheelBackground.draw(canvas);
        }
        int count = itemsCount();
        // one slot more on each side, so an item dragged in from the edge is drawn too
        for (int slot = 0; count > 0 && slot < slotViews.length; slot++) {
            int index = currentItem + slot - 1 - VISIBLE_ITEMS / 2;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = adapter.getItem(index, slotViews[slot]);
            slotViews[slot] = item;
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + (slot - 1 - VISIBLE_ITEMS / 2) * itemHeight + scrollOffset);
            item.draw(canvas);
            canvas.restore();
        }
        if (topShadow != null) {
            topShadow.setBounds(0, 0, width, centerTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerTop + itemHeight, width, getHeight());
            bottomShadow.draw(canvas);
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, centerTop, width, centerTop + itemHeight);
            wheelForeground.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    if (Math.abs(event.getY() - downY) < touchSlop) {
                        break;
                    }
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // settle on the item nearest to the centre
                    moveItems(Math.round((float) scrollOffset / itemHeight()));
                    scrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    private void scrollBy(int dy) {
        int itemHeight = itemHeight();
        scrollOffset += dy;
        int items = scrollOffset / itemHeight;
        if (items != 0) {
            moveItems(items);
            scrollOffset -= items * itemHeight;
        }
        // a wheel that is not cyclic cannot be dragged past its first and last items
        if (!cyclic && (currentItem == 0 && scrollOffset > 0 || currentItem == itemsCount() - 1 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        invalidate();
    }

    /** Items moved down by a drag: the current item goes back by as many. */
    private void moveItems(int items) {
        int count = itemsCount();
        int index = currentItem - items;
        if (cyclic) {
            currentItem = ((index % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(index, count - 1));
        }
    }
}
