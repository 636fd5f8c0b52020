// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here:
// what an axis shows: its line (unless the axis is disabled), grid lines, and an optional fixed minimum.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean customMinimum;
    private float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** Older name of setAxisMinimum. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    /** The fixed minimum when one is set, else the given data minimum. */
    public float minimumFor(float dataMin) {
        return customMinimum ? axisMinimum : dataMin;
    }
}
