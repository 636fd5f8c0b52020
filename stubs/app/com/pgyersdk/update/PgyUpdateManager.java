// Stand-in for the Pgyer update SDK (com.pgyersdk.update), an outside service that can't run here:
// there is no update server, so every check reports, on the main thread, that no new version exists.
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

public final class PgyUpdateManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile UpdateManagerListener registered;

    private PgyUpdateManager() {
    }

    /** Nothing to download: no check ever offers a version. */
    public static void downLoadApk(String downloadUrl) {
    }

    /** Drops the listener of the running check, which then hears nothing. */
    public static void unRegister() {
        registered = null;
    }

    public static class Builder {
        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            final UpdateManagerListener listener = this.listener;
            registered = listener;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && registered == listener) {
                        listener.onNoUpdateAvailable();
                    }
                }
            });
        }
    }
}
