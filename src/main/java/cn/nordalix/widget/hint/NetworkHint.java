package cn.nordalix.widget.hint;

import android.content.Context;
import android.widget.Toast;

import cn.nordalix.widget.R;

/**
 * The short hint shown when an action needs the network and there is none.
 */
public class NetworkHint {

    private NetworkHint() {
    }

    public static void showNoNetwork(Context context) {
        Toast.makeText(context, R.string.widget_no_network, Toast.LENGTH_SHORT).show();
    }
}
