// Stand-in for RelativePopupWindow (com.labo.kaji:relativepopupwindow, not served by any registry): a PopupWindow
// shown at a position relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    /** Shows the popup at the given position relative to the anchor, with no extra offset. */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * vertPos: 0 centred on the anchor, 1 above it, 2 below it. horizPos: 0 centred on the anchor, 1 left of it,
     * 2 right of it. x and y are added to that position; fitInScreen keeps the popup inside the screen.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        View content = getContentView();
        content.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // showAsDropDown places the popup's top left corner at the anchor's bottom left corner.
        if (vertPos == 0) {
            y -= (anchor.getHeight() + height) / 2;
        } else if (vertPos == 1) {
            y -= anchor.getHeight() + height;
        }
        // Here a vertPos or horizPos above 2 leaves the popup below the anchor and aligned to its
        // left, while the library also has align positions.
        if (horizPos == 0) {
            x += (anchor.getWidth() - width) / 2;
        } else if (horizPos == 1) {
            x -= width;
        } else if (horizPos == 2) {
            x += anchor.getWidth();
        }
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, x, y);
    }

    private static int measureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
