/*
 * Stand-in for kankan.wheel.widget.WheelView of the "android-wheel" picker library (not served by
 * any registry): a vertical picker that shows visibleItems rows of its adapter around the current
 * item, moves by dragging (one row per row height) or by a tap above/below the centre, wraps round
 * when cyclic, and tells its changing listeners each time the current item changes.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Keeps the current item as a plain index: drags, taps and setCurrentItem all end in
 * setCurrentItem, which is the only place that tells the changing listeners and repaints. The item
 * jumps straight to its new row. The library's wheel instead scrolls there with an animation and
 * keeps turning after a fling.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean isCyclic = false;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint();
    private final int itemHeight;

    private float downY;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0x221E6FB8);
        itemHeight = (int) (textSize * 2);
        setClickable(true);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * An index outside the items wraps round on a cyclic wheel and is ignored on another one.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.drawRect(0, centerTop, getWidth(), centerTop + itemHeight, centerPaint);
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float y = centerTop + i * itemHeight + (itemHeight - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Rows are counted from where the finger went down and truncated toward zero, so
                // the wheel steps a whole row at a time instead of following the finger pixel by
                // pixel as the library's wheel does.
                int rows = (int) ((downY - event.getY()) / itemHeight);
                if (rows != 0 || dragged) {
                    dragged = true;
                    moveTo(downItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    float center = getHeight() / 2f;
                    if (event.getY() < center - itemHeight / 2f) {
                        moveTo(currentItem - 1);
                    } else if (event.getY() > center + itemHeight / 2f) {
                        moveTo(currentItem + 1);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** A drag past an end of a wheel that is not cyclic stops at that end. */
    private void moveTo(int index) {
        if (!isCyclic) {
            index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        }
        setCurrentItem(index);
    }
}
