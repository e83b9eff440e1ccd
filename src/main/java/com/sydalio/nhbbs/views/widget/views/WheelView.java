package com.sydalio.nhbbs.views.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.sydalio.nhbbs.views.WheelAdapterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing visibleItems rows of its adapter with the current item in the middle,
 * between two lines. Dragging or flinging moves the items; when it stops the wheel settles on the
 * nearest item. With cyclic on, the items repeat endlessly, otherwise the wheel stops at the first
 * and last item. Changing listeners hear every change of the current item, scrolling listeners
 * the start of a drag and the final rest.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 200;

    private WheelAdapterBase adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic = false;

    /** Item views of the rows around the current item; slot half + 1 is the current item. */
    private View[] slots = new View[0];
    /** Parent passed to the adapter for inflating; the item views are drawn, never attached. */
    private final LinearLayout itemsParent;
    private int itemHeight;
    /** How far the items are drawn below their resting place, within half an item. */
    private int scrollOffset;

    private final Scroller scroller;
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private boolean scrolling;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(Math.max(1, dp(1)));
    }

    public void setViewAdapter(WheelAdapterBase adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollOffset = 0;
        slots = new View[0];
        int count = getItemCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to index. Out of range indexes wrap round on a cyclic wheel and are ignored
     * otherwise. Changing listeners are told when the item changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = floorMod(index, count);
        }
        scroller.forceFinished(true);
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        if (index == old) {
            return;
        }
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Binds the rows around the current item, reusing the old item views. Rows before the first or
     * after the last item of a non-cyclic wheel stay empty.
     */
    private void rebuildItems() {
        int half = visibleItems / 2;
        View[] old = slots;
        List<View> pool = new ArrayList<>();
        for (View view : old) {
            if (view != null) {
                pool.add(view);
            }
        }
        slots = new View[half * 2 + 3];
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        adapter.setCurrentIndex(currentItem);
        for (int k = 0; k < slots.length; k++) {
            int index = currentItem + k - (half + 1);
            if (cyclic) {
                index = floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            View cached = pool.isEmpty() ? null : pool.remove(0);
            slots[k] = adapter.getItemView(index, cached, itemsParent);
        }
        if (getWidth() > 0) {
            measureItems(getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    /**
     * Measures and lays out the item views at width; the tallest sets the row height.
     */
    private void measureItems(int width) {
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (View view : slots) {
            if (view != null) {
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                height = Math.max(height, view.getMeasuredHeight());
            }
        }
        itemHeight = height > 0 ? height : dp(36);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measureItems(0);
            int widest = 0;
            for (View view : slots) {
                if (view != null) {
                    widest = Math.max(widest, view.getMeasuredWidth());
                }
            }
            width = resolveSize(widest + horizontalPadding, widthMeasureSpec);
        }
        measureItems(width - horizontalPadding);
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemCount() == 0 || itemHeight == 0) {
            return;
        }
        int half = visibleItems / 2;
        int centerTop = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        for (int k = 0; k < slots.length; k++) {
            View view = slots[k];
            if (view == null) {
                continue;
            }
            int top = centerTop + (k - (half + 1)) * itemHeight + scrollOffset
                    + (itemHeight - view.getMeasuredHeight()) / 2;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                if (!scrolling) {
                    if (Math.abs(dy) < touchSlop) {
                        break;
                    }
                    startScrolling();
                }
                lastTouchY = event.getY();
                scrollBy((int) dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (scrolling && Math.abs(velocity) > minFlingVelocity
                        && event.getAction() == MotionEvent.ACTION_UP) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2,
                            Integer.MAX_VALUE / 2);
                    invalidate();
                } else if (scrolling) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scrolling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0 && !scrollBy(delta)) {
                // A non-cyclic wheel reached its end.
                scroller.forceFinished(true);
            }
            invalidate();
        } else if (velocityTracker != null) {
            // The finger is still on the wheel; it settles once the finger lifts.
            return;
        } else if (scrollOffset != 0) {
            settle();
        } else {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            invalidate();
        }
    }

    private void startScrolling() {
        scrolling = true;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    /** Animates the items back onto the nearest resting place. */
    private void settle() {
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -scrollOffset, SETTLE_DURATION);
        invalidate();
    }

    /**
     * Moves the items down by delta pixels (up when negative), changing the current item as rows
     * pass the middle. Returns false when a non-cyclic wheel could not move the whole way.
     */
    private boolean scrollBy(int delta) {
        int count = getItemCount();
        if (count == 0 || itemHeight == 0) {
            return false;
        }
        // position is the distance of the middle line from the top of the first item's row.
        int position = currentItem * itemHeight - scrollOffset - delta;
        boolean moved = true;
        if (!cyclic) {
            int max = (count - 1) * itemHeight;
            if (position < 0 || position > max) {
                position = Math.max(0, Math.min(max, position));
                moved = false;
            }
        }
        int index = Math.round((float) position / itemHeight);
        scrollOffset = index * itemHeight - position;
        changeCurrentItem(cyclic ? floorMod(index, count) : index);
        invalidate();
        return moved;
    }

    private static int floorMod(int value, int count) {
        int mod = value % count;
        return mod < 0 ? mod + count : mod;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
