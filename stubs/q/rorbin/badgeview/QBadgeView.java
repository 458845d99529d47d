// Stand-in for QBadgeView (q.rorbin:badgeview, not served by any registry). The app only declares a field of this
// type and never creates one.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {

    public QBadgeView(Context context) {
        super(context);
    }
}
