package com.ats.android.util.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a SwipeMenuCreator adds for one row, in the order they are shown.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }
}
