package cn.nordalix.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part for the tab screens under Robolectric: its built-in TabHost shadow keeps its own tab
 * list and returns no TabWidget, and its TabSpec shadow keeps the indicator, so the app's
 * FragmentTabHost screens (main tab, check, check detail) could not read their tabs. These shadows
 * (registered in robolectric.properties) let the real TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** The same for the tab specs, whose built-in shadow keeps the indicator to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
