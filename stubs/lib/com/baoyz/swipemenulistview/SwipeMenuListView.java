/*
 * Stand-in for SwipeMenuListView 1.3 (com.baoyz.swipemenulistview, not served by any registry): a
 * ListView whose rows slide sideways under a horizontal drag to reveal a menu of buttons made by
 * the SwipeMenuCreator. Let go past half the menu's width, the row stays open; a tap on a button
 * calls the OnMenuItemClickListener with the row's position and the button's index, and the row
 * closes unless the listener returns true. Touching another row closes the open one. Rows whose
 * BaseSwipListAdapter says no do not slide. Only the members the app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import android.database.DataSetObserver;

import java.util.List;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private Interpolator closeInterpolator;
    private final int touchSlop;

    private float downX;
    private float downY;
    private float startOffset;
    private boolean swiping;
    private Row touchRow;
    private Row openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchRow = rowAt(pointToPosition((int) downX, (int) downY));
                if (openRow != null && openRow != touchRow) {
                    openRow.close(true);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && touchRow != null && canSwipe(touchRow.position)
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    startOffset = touchRow.content.getTranslationX();
                    touchRow.prepareMenu();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    touchRow.moveTo(startOffset + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (Math.abs(touchRow.content.getTranslationX()) > touchRow.menuWidth() / 2f) {
                        touchRow.open();
                        openRow = touchRow;
                    } else {
                        touchRow.close(true);
                        if (openRow == touchRow) openRow = null;
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private Row rowAt(int position) {
        if (position == INVALID_POSITION) return null;
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof Row ? (Row) child : null;
    }

    private boolean canSwipe(int position) {
        if (menuCreator == null) return false;
        ListAdapter adapter = getAdapter() instanceof MenuAdapter ? ((MenuAdapter) getAdapter()).inner : null;
        return !(adapter instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
    }

    /** One row: the adapter's view over the menu, which shows as the view slides away. */
    private class Row extends FrameLayout {
        View content;
        int position;
        SwipeMenu menu;
        LinearLayout menuView;

        Row(Context context, View content) {
            super(context);
            setContent(content);
        }

        void setContent(View view) {
            if (content != null) removeView(content);
            content = view;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void prepareMenu() {
            if (menuView != null) {
                menuView.setVisibility(VISIBLE);
                return;
            }
            // The menu is built here, on the row's first swipe, and the row keeps it for every
            // position it later shows. The library's adapter instead builds a new menu for each
            // row view in getView and sets its view type from the wrapped adapter's
            // getItemViewType before calling the creator. So a creator given this stub cannot make
            // different menus for different view types.
            menu = new SwipeMenu(getContext());
            menuCreator.create(menu);
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView button = new ImageView(getContext());
                if (item.getBackground() != 0) button.setBackgroundResource(item.getBackground());
                if (item.getIcon() != 0) button.setImageResource(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            close(true);
                            if (openRow == Row.this) openRow = null;
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            addView(menuView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    direction == DIRECTION_LEFT ? Gravity.END : Gravity.START));
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) width += item.getWidth();
            return width > 0 ? width : menuView.getWidth();
        }

        void moveTo(float offset) {
            float max = menuWidth();
            offset = direction == DIRECTION_LEFT ? Math.max(-max, Math.min(0, offset)) : Math.max(0, Math.min(max, offset));
            content.animate().cancel();
            content.setTranslationX(offset);
        }

        /**
         * Opening jumps straight to the open offset, unlike the library, which scrolls the menu
         * open with an animation.
         */
        void open() {
            content.animate().cancel();
            content.setTranslationX(-direction * menuWidth());
        }

        void close(boolean animate) {
            content.animate().cancel();
            if (!animate || content.getTranslationX() == 0) {
                content.setTranslationX(0);
                if (menuView != null) menuView.setVisibility(INVISIBLE);
                return;
            }
            content.animate().translationX(0).setDuration(200).setInterpolator(closeInterpolator)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (menuView != null) menuView.setVisibility(INVISIBLE);
                        }
                    }).start();
        }
    }

    /** Hands out the app adapter's rows wrapped in Rows; everything else is the app adapter's. */
    private class MenuAdapter implements WrapperListAdapter {
        final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            View content = inner.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new Row(getContext(), content);
            } else if (row.content != content) {
                row.setContent(content);
            }
            if (row.position != position || openRow != row) {
                if (openRow == row) openRow = null;
                row.close(false);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
