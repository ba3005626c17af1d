/*
 * Horizontal drags are caught in dispatchTouchEvent, before the list sees them, and turned into a
 * sideways scroll of one Row, while the adapter built in setAdapter hands out Row views around the
 * given adapter's views. The fields downX, downY, swiping, swallow and touchRow carry one gesture
 * from down to up, and openRow keeps the one row left open between gestures; getView and close
 * clear it. A Row asks the creator for its menu only when the Row is constructed, so rows made
 * before setMenuCreator keep an empty menu even when recycled.
 */
package com.ats.android.util.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows slide sideways on a horizontal swipe to show the buttons that the
 * SwipeMenuCreator added for that row. A tap on a button reports the row's position, its menu and
 * the button's index; the row closes unless the listener returns true. Plain row taps still reach
 * the OnItemClickListener, and the given adapter's notifyDataSetChanged still refreshes the list.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Pixels a finger must move before a drag can count as a swipe, taken from the device's scaled
     * touch slop.
     */
    private final int touchSlop;
    /**
     * Where the current gesture went down, in list coordinates; every move is measured from here.
     */
    private float downX, downY;
    /**
     * swiping is true once this gesture is taken as a horizontal swipe; swallow is true when the
     * down only closed another open row, and the rest of that gesture is then eaten.
     */
    private boolean swiping, swallow;
    private Row touchRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /** Wraps each row of the given adapter with its menu; positions and items stay the same. */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            // How many observers the list has registered on this wrapper; the wrapper listens to
            // the given adapter only while this is above zero, so it stops listening once the list
            // lets go.
            private int observers;
            private final DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Passes the given adapter's change on to the list's observers; this is how
                    // notifyDataSetChanged on the given adapter refreshes the list.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };

            @Override
            public void registerDataSetObserver(DataSetObserver o) {
                super.registerDataSetObserver(o);
                // Post-increment, so only the first observer (0 to 1) hooks into the given
                // adapter; a second (1 to 2) does not register again.
                if (observers++ == 0)
                    adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver o) {
                super.unregisterDataSetObserver(o);
                // Pre-decrement, so the hook is removed only when the last observer goes (1 to 0).
                if (--observers == 0)
                    adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public boolean areAllItemsEnabled() {
                return adapter.areAllItemsEnabled();
            }

            @Override
            public boolean isEnabled(int position) {
                return adapter.isEnabled(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only Rows are returned by this wrapper, so a recycled view is a Row; its content
                // is offered to the given adapter for reuse.
                Row row = convertView instanceof Row ? (Row) convertView : null;
                View content = adapter.getView(position, row == null ? null : row.content, parent);
                // When the adapter returns a different view than the recycled content, or nothing
                // was recycled, a new Row with a freshly built menu wraps it.
                if (row == null || row.content != content)
                    row = new Row(content);
                // Rows are reused for other positions, so the position is set at every bind; menu
                // clicks report this value.
                row.position = position;
                // A recycled row may still be slid open from its old position; closing it here
                // keeps it from showing open at the new one and clears openRow if it was that row.
                close(row);
                return row;
            }
        });
    }

    private void close(Row row) {
        row.slide(0);
        if (openRow == row)
            openRow = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives an adapter position; subtracting the first visible one
                // gives the child index. A touch on no row gives a negative index, getChildAt
                // returns null and touchRow stays null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchRow = child instanceof Row ? (Row) child : null;
                // A touch outside the open row only closes it.
                swallow = openRow != null && openRow != touchRow;
                // The down is not passed on, so the list sees none of this gesture and no item
                // click follows.
                if (swallow) {
                    close(openRow);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallow)
                    return true;
                // Positive when the finger moves left, which pulls the menu in from the right.
                float dx = downX - ev.getX();
                // A swipe starts only when the horizontal travel passes both the slop and the
                // vertical travel: with slop 16, dx 30 and dy 10 start one, while dx 30 and dy 40
                // are left to the list's scrolling.
                if (!swiping && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // A copy of this event as ACTION_CANCEL tells the list to drop its pressed
                    // state and any scroll or click it had begun; the copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // An open row starts from its menu width: with a 200 px menu, dragging right
                    // by 50 gives dx -50 and slide(150).
                    touchRow.slide((int) dx + (touchRow == openRow ? touchRow.menuView.getMeasuredWidth() : 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallow)
                    return true;
                if (swiping) {
                    swiping = false;
                    // Snaps to whichever side is nearer: with a 200 px menu, scrollX 120 opens it
                    // and 90 closes it.
                    boolean open = touchRow.getScrollX() > touchRow.menuView.getMeasuredWidth() / 2;
                    touchRow.slide(open ? touchRow.menuView.getMeasuredWidth() : 0);
                    openRow = open ? touchRow : null;
                    // Returning true keeps the up from the list, so a swipe never also counts as
                    // an item click.
                    return true;
                }
                break;
        }
        // Everything not taken above reaches the list as usual, so taps and vertical scrolls still
        // work.
        return super.dispatchTouchEvent(ev);
    }

    /** One row: the adapter's view, and to its right the menu, shown by sliding the row. */
    private class Row extends ViewGroup {
        final View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        int position;

        Row(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            menu = new SwipeMenu();
            // Without a creator the menu is empty, its width is 0 and slide always stays at 0.
            if (menuCreator != null)
                menuCreator.create(menu);
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setGravity(Gravity.CENTER);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is read when the button is tapped, so it is the row's current
                        // position; a listener returning true leaves the row open.
                        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index))
                            close(Row.this);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        void slide(int x) {
            // Clamps to the menu's width: with a 200 px menu, slide(250) gives 200 and slide(-30)
            // gives 0.
            scrollTo(Math.max(0, Math.min(x, menuView.getMeasuredWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            // The row takes the content's size; the menu gets the sum of its item widths, e.g. 100
            // and 80 give 180, and the content's height.
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
            int menuWidth = 0;
            for (SwipeMenuItem item : menu.getMenuItems())
                menuWidth += item.getWidth();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            content.layout(0, 0, r - l, b - t);
            // The menu sits just past the right edge, out of view until scrollX moves the row
            // left.
            menuView.layout(r - l, 0, r - l + menuView.getMeasuredWidth(), b - t);
        }
    }
}
