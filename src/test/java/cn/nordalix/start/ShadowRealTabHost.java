package cn.nordalix.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code: Robolectric's default TabHost shadow keeps the tabs in a list of
 * its own and looks the tab widget up in the activity's window, where a tab host inflated inside a
 * fragment's onCreateView is not yet.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** The tab specs' own code too, which makes the indicator views. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
