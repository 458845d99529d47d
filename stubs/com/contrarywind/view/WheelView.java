// Stand-in for WheelView (com.contrarywind:wheelview, not served by any registry). The picker builders use only the
// nested DividerType as a setting; no wheel is created.
package com.contrarywind.view;

public final class WheelView {

    /**
     * Private here, so no wheel can be made; the library's WheelView is a View built from a
     * Context.
     */
    private WheelView() {
    }

    public enum DividerType {
        FILL, WRAP
    }
}
