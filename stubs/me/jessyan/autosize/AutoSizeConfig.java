// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served by any registry): keeps the
// adaptation settings (units, stopped or running).
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean stopped;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /** Stops the adaptation; it stays stopped until restart(). */
    public void stop(Activity activity) {
        stopped = true;
    }

    public void restart() {
        stopped = false;
    }
}
