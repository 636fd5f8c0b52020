/*
 * Runs as one Robolectric test. Before the class it starts a StandInServer and publishes its URL
 * in the app.server.host property. start() then launches the launcher activity, logs in when a
 * user is given, saves a PNG of the final screen and prints its text. launch and follow chain
 * activities by taking each started intent from the shadow and building it until none is pending.
 * The static helpers waitFor, id, start and visibleText are also used by the other tests to drive
 * the main looper and find views.
 */
package cn.nordalix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.server.StandInServer;

/**
 * The start command's host (README "Start"): serves the stand-in server, lets Robolectric create the
 * manifest's application, launches the launcher activity and follows the activities it starts; with
 * -Dstart.user and -Dstart.password it logs in through the login screen. Saves target/screen.png and
 * prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static StandInServer server;

    /** Serves the stand-in on a free port and points the app's host at it (read when the app is created). */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        // The port is known only after start(), so the property is set here, before any activity
        // is built.
        System.setProperty("app.server.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        String user = System.getProperty("start.user");
        if (user != null) {
            // A separate final copy is needed because activity is reassigned below, and the lambda
            // needs an effectively final local.
            Activity login = activity;
            login(login, user, System.getProperty("start.password", ""));
            // Waits up to 20 seconds for the login screen to start another activity or to finish;
            // peek leaves the intent in place for follow to take.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing(), 20);
            activity = follow(login);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode set on the class, draw produces real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        // mkdirs lets the stream open when target does not exist yet, and does nothing if it does.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + activity.getClass().getSimpleName() + ", target/screen.png):");
        System.out.println(visibleText(root, new StringBuilder()));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Launches the manifest's launcher activity and follows what it starts until one stays. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity is taken; with no match, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        // Advances the main looper's clock by two seconds, so delayed posts, such as a timed start
        // of the next screen, run before follow looks.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return follow(activity);
    }

    /** Types the user and password into the login screen and taps login. */
    public static void login(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(id("et_login_username"))).setText(user);
        ((EditText) activity.findViewById(id("et_login_pwd"))).setText(password);
        activity.findViewById(id("btn_login")).performClick();
    }

    public static int id(String name) {
        // Ids are looked up by name in that package's resources, so no R class import is needed;
        // an unknown name gives 0, and findViewById then returns null.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "cn.nordalix.keyprocedure");
    }

    /** Runs the main looper (and the network threads' answers posted to it) until done or timeout. */
    public static void waitFor(Supplier<Boolean> done, int seconds) {
        // A 20-second limit puts the end 20,000 ms after now.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.get() && System.currentTimeMillis() < end) {
            // Each round advances the looper by 100 ms of virtual time, then sleeps 50 ms of real
            // time so that background threads can post their answers. A timeout returns without
            // error, which leaves the caller's assertion to fail.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The checked exception is wrapped so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    public static Activity follow(Activity activity) {
        Intent next;
        // getNextStartedActivity removes the intent it returns; an intent without a component ends
        // the chain and keeps the current activity.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
            // Running the looper after each start lets the new activity post its own start before
            // the loop checks again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component name and is cast to an Activity type
            // without a check.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the view tree depth-first and appends each shown TextView's text on its own line. An
     * empty EditText shows its hint in brackets, such as "[Password]", and a view that is not
     * VISIBLE is skipped together with all its children.
     */
    public static StringBuilder visibleText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return text;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0 && view instanceof EditText) {
                shown = "[" + ((EditText) view).getHint() + "]";
            }
            if (shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return text;
    }
}
