/*
 * Extends ScrollState with a damped vertical drag. Downward travel from the drag start is halved
 * by resistance, added to the page held at drag start, and turned into a ratio of pageSize, which
 * is four fifths of the page count. That ratio drives the offset set on the parent state and the
 * progress that endDrag stores for getScrollProgress. startDrag must run first so that dragStartY
 * and startOffset belong to the current gesture.
 */
package app.paging;

public class OverscrollState extends ScrollState {
    /**
     * Set by setPageCount and 0 until then; getScaledSize and getTargetPage truncate it to an int.
     */
    public float pageSize = 0;
    /**
     * Unclamped ratio from the last damped updateDrag, read while dragging and saved by endDrag.
     */
    public float overscrollRatio;
    public float dragStartY; // 防止上次拖动的影响，每次开始拖动时都需要重置为当前值
    public float startOffset; // 开始拖动时的当前页
    public float savedProgress = -1;
    public int savedPage;
    /**
     * Fraction of finger travel that counts, so 20 px down moves the damped offset by 10.
     */
    public float resistance = .5f;

    public OverscrollState() {
        super();
    }

    @Override
    public void updateDrag(float currentX, float currentY, float horizontalDiff, float verticalDiff) {
        float offset = currentY - dragStartY;
        // 拖动未越过起点时，直接使用父类方法处理
        if (offset < 0) {
            super.updateDrag(currentX, currentY, horizontalDiff, verticalDiff);
            return;
        }
        offset = startOffset + offset * resistance;
        float ratio = offset / pageSize;
        // Possible only when the drag began on a negative page or pageSize is negative; the
        // vertical offset is then pinned to 0.
        if (ratio < 0) {
            setOffset(horizontalDiff, 0);
            return;
        }
        overscrollRatio = ratio;
        float clampedRatio = Math.min(1.0f, Math.abs(ratio));
        // 回弹逻辑。
        float restrainingRatio = Math.max(0, Math.min(offset - pageSize, 2 * pageSize) / pageSize);
        float pxOffset = (float) (-Math.pow(restrainingRatio / 4, 2) + restrainingRatio / 4) * 2 * pageSize;
        float translationY = (int) (clampedRatio * pageSize + pxOffset / 2); // 需要相对原本位置滚动的距离。
        // The y offset is relative to the current page, and x receives the absolute currentX here.
        setOffset(currentX, translationY - getCurrentPage());
    }

    @Override
    public void startDrag(float currentX, float currentY) {
        super.startDrag(currentX, currentY);
        // 重置拖动起点
        dragStartY = currentY;
        startOffset = getCurrentPage();
    }

    @Override
    public void setPageCount(int pageCount) {
        super.setPageCount(pageCount);
        // For example, 10 pages give pageSize 8; super also sets the scaledSize field, but the
        // override below returns pageSize instead.
        pageSize = 4f * pageCount / 5f;
    }


    @Override
    public int getTargetPage() {
        // Ignores fixedPage; the target is always the truncated pageSize.
        return getScaledSize();
    }

    @Override
    public int getScaledSize() {
        return (int) pageSize;
    }

    @Override
    public void endDrag() {
        super.endDrag();
        // Stores the page and unclamped ratio at release so getScrollProgress can scale them as
        // the page changes.
        savedPage = getCurrentPage();
        savedProgress = overscrollRatio;
    }

    @Override
    public void saveSettledPage() {
        savedPage = getCurrentPage();
        savedProgress = getScrollProgress();
    }

    /**
     * Returns the live ratio while dragging. A savedProgress of 0 or below (initially -1), or a
     * saved page 0, falls back to page / target (0 while the target is page 0). Otherwise the
     * saved ratio is scaled by how far the page moved since it was saved.
     */
    public float getScrollProgress() {
        if (isDragging()) return overscrollRatio;
        if (savedProgress <= 0 || savedPage == 0) return getTargetPage() == 0 ? 0 : getCurrentPage() * 1f / getTargetPage();
        return savedProgress * getCurrentPage() / savedPage;
    }
}
