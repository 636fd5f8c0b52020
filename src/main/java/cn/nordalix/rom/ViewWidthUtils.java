/*
 * Sets a view's layout width, or width and height, and reapplies the params so the view lays out
 * again.
 */
package cn.nordalix.rom;

import android.view.View;
import android.view.ViewGroup;

public class ViewWidthUtils {

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet given params gets plain ones with the height wrapping content; the width
        // is then written either way.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
