package com.dormevik.happyselling.widget.SwipeDeleteListView;

/**
 * Keeps the one SwipeLayout that is open, so opening another row can close it first.
 */
public class SwipeLayoutManager {
    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();
    private SwipeLayout currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentLayout(SwipeLayout layout) {
        currentLayout = layout;
    }

    /** A row may swipe when no row is open or when it is the open one. */
    public boolean isShouldSwipe(SwipeLayout layout) {
        return currentLayout == null || currentLayout == layout;
    }

    public void clearCurrentLayout() {
        currentLayout = null;
    }

    public void closeCurrentLayout() {
        if (currentLayout != null) {
            currentLayout.close();
        }
    }
}
