package com.ats.android.util.swipe;

/**
 * A creator interface which only offers a single callback to populate a SwipeMenu
 */
public interface SwipeMenuCreator {

    /**
     * Implementations fill the given menu in place; nothing is returned.
     */
    void create(SwipeMenu menu);
}
