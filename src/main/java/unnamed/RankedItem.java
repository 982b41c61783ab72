/*
 * Holds one application entry with display flags; both constructors start it unselected, not
 * hidden and with state 0, ignoring the access argument.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public class RankedItem {
    public ApplicationInfo appInfo;
    public boolean hidden;
    public boolean selected;
    public int state;

    private RankedItem() {
        this.state = 0;
        this.selected = false;
        this.hidden = false;
    }

    public RankedItem(RankedItemAccess access) {
        this();
    }
}
