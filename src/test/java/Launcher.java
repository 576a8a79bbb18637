/*
 * main passes its arguments through a system property to the single test, which runs under
 * Robolectric with native graphics so each screen can be drawn to a PNG. launch starts the first
 * activity and threads a screen counter through show. Each click may switch the current activity,
 * and later clicks then go to the new one.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the manifest's launcher activity (or the one named first) through to
 * resumed, prints the visible views, writes target/screen-N.png, then clicks each view whose id
 * name follows (e.g. options_button) and does the same for any activity that the click starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] argv) {
        // the test runs in Robolectric's own class loader: the arguments go through a property
        System.setProperty("launch.args", String.join(" ", argv));
        // JUnitCore runs the test in this process; failure traces are printed, and the exit code
        // is 0 only when every test passed.
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        server.StubServer.start();
        // Splitting an empty property gives one empty string: "" becomes [""], which the check
        // below turns into no arguments.
        String[] args = System.getProperty("launch.args", "").split(" +");
        if (args[0].isEmpty()) {
            args = new String[0];
        }
        // A first argument without an underscore, such as Settings, names an activity; one like
        // options_button is an id.
        boolean named = args.length > 0 && !args[0].contains("_");
        String name = named ? args[0] : "Main";
        Activity activity = start(new Intent().setClassName("ro.priravik.zanthiumthefortuneteller",
                "ro.priravik.zanthiumthefortuneteller." + name));
        int screen = show(activity, 1);
        // Starts at 1 when the first argument named the activity, so it is not looked up as an id.
        for (int i = named ? 1 : 0; i < args.length; i++) {
            int id = activity.getResources().getIdentifier(args[i], "id", activity.getPackageName());
            System.out.println("click " + args[i]);
            activity.findViewById(id).performClick();
            // Takes and removes the next intent recorded as started. One with a component is
            // started here and becomes the activity that later clicks use; one without, such as a
            // link, is only printed.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            } else if (next != null) {
                System.out.println("started " + next);
            }
            screen = show(activity, screen);
        }
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes its window visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Thread.sleep(1500); // the quote / update check run on their own threads
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static int show(Activity activity, int screen) throws Exception {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // animations end
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size, so the view must be laid out before
        // show draws it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + screen + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        // Returns the next number, so screens are written in order as screen-1, screen-2 and so
        // on.
        return screen + 1;
    }

    static void print(View view) {
        // A hidden view is skipped along with its whole subtree, so children of a GONE layout are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            // ids made at run time (View.generateViewId) have no resource name
            String id = view.getId() >>> 24 == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : "#" + view.getId();
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
