// Stand-in for an unidentified library class that the app's build reached under the shrunk name
// com.a.a.a.b. Its only caller, InitializeService, calls the static no-arg a() once at start-up on
// its worker thread; the tree holds nothing else that names the library, so there is nothing here
// for the call to start, and a() does nothing.
package com.a.a.a;

public final class b {
    private b() {
    }

    public static void a() {
    }
}
