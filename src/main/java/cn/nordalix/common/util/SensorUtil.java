package cn.nordalix.common.util;

import android.hardware.SensorEvent;

public class SensorUtil {

    /**
     * The device's turn from upright portrait, read from an accelerometer event: 0 upright,
     * -90 turned left (top to the left), 90 turned right, 180 upside down. A photo taken so needs
     * this plus the camera's 90 degrees to stand upright.
     */
    public static int getRotation(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? -90 : 90;
        }
        return y >= 0 ? 0 : 180;
    }
}
