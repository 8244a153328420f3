/*
 * These test helpers drive Robolectric through the same screens a user reaches. start builds and
 * sets up an activity from an explicit intent, and launch and follow chain those steps by reading
 * the intent the last screen started. row, answer and message read or tap what is on screen,
 * idling the main looper where a step posts work. The dialog helpers always act on the dialog
 * shown last, so a test must open the dialog it means just before calling them.
 */
package it.elsanex.lupusmoderator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as Android does: the launcher intent first, then each screen it starts. */
public class App {

    public static <T extends Activity> ActivityController<T> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher screen is built only to run its onCreate; the controller returned is that
        // of the screen it started.
        return follow(start(launcher).get());
    }

    /** The screen that the given one started last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is followed once; if nothing was started the intent is null and start fails on it.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Row i of a list as it is drawn on screen, scrolled into sight. */
    public static View row(Activity screen, int list, int i) {
        ListView view = screen.findViewById(list);
        view.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        // Only rows on screen have child views, so the adapter position becomes a child index:
        // asking for row 12 with row 10 first on screen returns child 2.
        return view.getChildAt(i - view.getFirstVisiblePosition());
    }

    /** Taps a button of the dialog shown last, AppCompat's or the framework's. */
    public static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both dialog kinds take the DialogInterface button values, so callers may pass either
        // class's BUTTON_ constant.
        Button tapped = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button);
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last. */
    public static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // The intent must name its component. The cast is unchecked, so a T that does not
            // match the started class fails only where the caller uses the activity.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start, resume and visible, as when it is
            // shown.
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
