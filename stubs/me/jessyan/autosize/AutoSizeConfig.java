// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served by any registry): keeps the
// adaptation settings (design width, units, stopped or running).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean stopped;
    private int designWidthInDp;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** The manifest's meta-data design_width_in_dp (read once, from the running application), or -1 if none. */
    public int getDesignWidthInDp() {
        if (designWidthInDp == 0) {
            try {
                // The library starts with the application; here the running one is asked for (a hidden API).
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                Bundle meta = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                designWidthInDp = meta == null ? -1 : meta.getInt("design_width_in_dp", -1);
            } catch (Exception e) {
                designWidthInDp = -1;
            }
        }
        return designWidthInDp;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /** Stops the adaptation; it stays stopped until restart(). */
    public void stop(Activity activity) {
        // The activity is ignored here; AutoSize also cancels that activity's adaptation.
        stopped = true;
    }

    public void restart() {
        stopped = false;
    }
}
