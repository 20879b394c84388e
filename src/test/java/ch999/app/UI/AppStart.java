package ch999.app.UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import apiserver.ApiServer;
import pririlix.userinfo.HostConfig;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README), not a test of a job: starts the API server stand-in and points the app at
 * it, starts the app under Robolectric, launches MainActivity
 * or the activity -Dactivity=<class> names, with string extras from -Dextras=key=value,...,
 * taps the texts -Dclicks=text,... names in turn (each on the dialog in front, else the screen,
 * scrolled down till it shows),
 * prints the view tree and saves a PNG of the window and its open dialogs under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        HostConfig.setHost(server.start());
        Class<? extends Activity> type = Class.forName(
                System.getProperty("activity", "ch999.app.UI.View.MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs without "=" or with an empty key, including the single empty
            // string an unset property splits into.
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(20, 100);
        for (String text : System.getProperty("clicks", "").split(",")) {
            // An unset property splits into one empty string, which is skipped.
            if (text.isEmpty()) continue;
            Dialog front = ShadowDialog.getLatestDialog();
            // A dialog in front takes the taps. If the latest dialog is no longer showing, the
            // activity's window is searched instead.
            View top = front != null && front.isShowing() ? front.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View view = find(top, text);
            // Tries up to 50 scrolls of half a height each, and stops early once nothing can
            // scroll further down.
            for (int i = 0; view == null && i < 50 && scroll(top); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                view = find(top, text);
            }
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view == null) throw new IllegalArgumentException("nothing to tap at " + text);
            view.performClick();
            settle(10, 50);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");

        // The bitmap is the decor's laid-out size. With the w360dp-h640dp xhdpi qualifiers the
        // screen is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View decor = dialog.getWindow().getDecorView();
            print(decor, "");
            int gravity = dialog.getWindow().getAttributes().gravity;
            Rect at = new Rect();
            // An unset gravity (0) is treated as centered within the window's bounds.
            Gravity.apply(gravity == 0 ? Gravity.CENTER : gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), at);
            // Dims everything drawn so far before each dialog is drawn over it.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
        server.shutdown();
    }

    /**
     * The stand-in answers on its own threads: idles the main looper {@code rounds} times,
     * {@code millis} ms of its time and 50 ms of real time each, so that their callbacks land.
     */
    private static void settle(int rounds, long millis) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
            // The real sleep gives the server threads time to answer, which idling alone would not
            // do.
            Thread.sleep(50);
        }
    }

    /** Scrolls the first view in [view] that can scroll down by half its height; false when none can. */
    private static boolean scroll(View view) {
        // Hidden views are neither scrolled nor searched.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        // Depth first: the first view that can scroll wins, even a nested one.
        for (int i = 0; i < group.getChildCount(); i++) if (scroll(group.getChildAt(i))) return true;
        return false;
    }

    /** The first shown text view in [view] that reads [text]. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The id's resource name; library views set plain numbers (e.g. 1) that have none. */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void print(View view, String indent) {
        // A view without an id prints no id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        // Only views not VISIBLE are marked, so a visible view inside a hidden parent prints
        // unmarked.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
