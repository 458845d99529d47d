// Stand-in for ScrollableLayout's ScrollableHelper (com.scrollablelayout, not served by any registry): knows the
// scrolling view of the page shown under the header.
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {
    private ScrollableContainer currentContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /** True when the current page's list shows its first row (or there is no list), so the header may come back. */
    boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
