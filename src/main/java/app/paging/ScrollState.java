/*
 * Tracks paging state for a scrolling view: a page count and scale that give scaledSize; the
 * current, previous, drag-start and settled pages; and the touch point and offset of a drag. A
 * gesture calls startDrag, then updateDrag(x, y) for each move, which turns the step since the
 * last touch into an offset, then endDrag. setCurrentPage keeps the old page as previous and
 * notifies onPageChanged. The boolean queries compare these pages with each other, with page 0,
 * with the page count and with scaledSize.
 */
package app.paging;

import android.graphics.PointF;

/**
 * ScrollState 类用于封装滚动状态和手势相关逻辑。
 */
public class ScrollState {
    /**
     * Kept at (int)(scale * pageCount) by setPageCount, setScale and recalculateScaledSize;
     * setScaledSize instead derives scale from it.
     */
    public int scaledSize = 0;
    /**
     * Page 0, also the starting value for currentPage, previousPage and startPage.
     */
    public static final int STATE_NONE = 0;

    public int pageCount; // 页面总数
    public float offsetX; // X轴偏移
    public float offsetY; // Y轴偏移
    public float scale = 1.0f; // 缩放比例
    public float maxScale = 1.7f; // 最大缩放比例
    public boolean dragging = false; // 是否手指正在拖动
    public PointF lastTouch = new PointF(); // 手势监听的临时变量
    public int currentPage = STATE_NONE; // 当前页
    public int previousPage = STATE_NONE; // 之前的页
    public int startPage = STATE_NONE; // 滑动开始时的页
    public int fixedPage = -1; // 滚动的目标页，< 0 时不固定
    public int settledPage = 0; // 上次稳定下来的页

    public float getScale() {
        return scale;
    }

    public float getCurrentProgress() {
        // Page 3 of 12 gives 0.25; with no pages the result is 0 rather than a division by zero.
        if (pageCount == 0) return 0;
        return currentPage * 1f / pageCount;
    }

    public float getPageProgress() {
        if (pageCount == 0) return 0;
        return previousPage * 1f / pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        recalculateScaledSize();
    }

    public void recalculateScaledSize() {
        scaledSize = (int) (scale * getPageCount());
    }

    /**
     * Here scale is derived from the size, e.g. 12 pages with scaledSize 18 give scale 1.5.
     */
    public void setScaledSize(int scaledSize) {
        this.scale = scaledSize * 1f / pageCount;
        this.scaledSize = scaledSize;
    }

    public int getScaledSize() {
        return scaledSize;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public int getTargetPage() {
        return fixedPage < 0 ? pageCount : fixedPage; // 如果未设置目标页码则滚到最后
    }

    public boolean isAtSettledPage() {
        // True once currentPage reaches or passes the page stored by saveSettledPage.
        return currentPage >= settledPage;
    }

    public boolean isPageChanging() {
        // True right after a change that landed on page 0 from another page.
        return previousPage != STATE_NONE && isAtFirstPage();
    }

    public boolean isScrollingBack() {
        // True after moving from page 0 to a later page.
        return previousPage == STATE_NONE && isPastFirstPage();
    }

    public boolean isAtLastPage() {
        // Crossing test: the previous page was below pageCount and the current one is at or past
        // it, e.g. from 11 to 12 with 12 pages.
        return previousPage < getPageCount() && currentPage >= getPageCount();
    }

    public boolean isPastFirstPage() {
        return currentPage > STATE_NONE;
    }

    public boolean hasPageChanged() {
        return currentPage != startPage;
    }

    public boolean isAtFirstPage() {
        return currentPage == STATE_NONE;
    }

    public boolean isBeyondFixedPage() {
        return currentPage > getTargetPage();
    }

    public boolean isAtScaledEnd() {
        return currentPage >= getScaledSize();
    }

    public boolean isCrossedPage() {
        // The same crossing test, made against scaledSize instead of pageCount.
        return previousPage < getScaledSize() && currentPage >= getScaledSize();
    }

    public boolean isCurrentPage(int page) {
        return currentPage == page;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isNegative(int v) {
        return v < 0;
    }

    public void startDrag(float x, float y) {
        dragging = true;
        startPage = currentPage;
        // Recording the touch here makes the first updateDrag measure from the finger-down point,
        // not from the last point of an earlier gesture.
        lastTouch.set(x, y);
    }

    public void endDrag() {
        dragging = false;
    }

    public void saveSettledPage() {
        this.settledPage = this.currentPage;
    }

    public final void updateDrag(float currentX, float currentY) {
        float horizontalDiff = currentX - lastTouch.x;
        float verticalDiff = currentY - lastTouch.y;

        // Subclasses override the four-argument form; lastTouch is updated only after it returns,
        // so the override still sees the previous point there.
        updateDrag(currentX, currentY, horizontalDiff, verticalDiff);

        lastTouch.set(currentX, currentY);
    }

    public void updateDrag(float currentX, float currentY, float horizontalDiff, float verticalDiff) {
        // Vertical movement is divided by maxScale, so 17 px down with maxScale 1.7 gives 10. The
        // offset is replaced, not accumulated.
        setOffset(horizontalDiff, verticalDiff / maxScale);
    }

    // 设置偏移量
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setFixedPage(int fixedPage) {
        this.fixedPage = fixedPage;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // The cast truncates, so 7 pages at scale 1.7 give 11 rather than 11.9.
        scaledSize = (int) (pageCount * scale);
    }

    public final void setCurrentPage(int page) {
        previousPage = currentPage;
        currentPage = page;
        // previousPage already holds the old page when onPageChanged runs, so overrides see both
        // pages.
        onPageChanged(page, previousPage);
    }

    public void onPageChanged(int page, int previousPage) {
        // 该方法供子类实现
    }

    public void copyFrom(ScrollState other) {
        // Copies only these three fields. Scale, offsets, drag state and settled page stay
        // unchanged, and scaledSize is not recomputed.
        this.currentPage = other.currentPage;
        this.previousPage = other.previousPage;
        this.pageCount = other.pageCount;
    }
}
