/*
 * Resolves the package's launch intent and builds that activity through its whole lifecycle. It
 * then runs five seconds of queued main-looper work so that a delayed hand-over can fire, and
 * follows at most one intent that the launcher started. Finally it walks the last screen's window
 * depth-first to list what can be tapped.
 */
package com.zalnonix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android would, in Robolectric: the manifest's launcher activity, then the
 * screen that it hands over to, whose buttons are printed. Run by the README's start command;
 * it asserts nothing and its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        System.out.println("Started " + screen.getClass().getSimpleName());
        // Robolectric's main looper is paused, so posted or delayed runnables run only when this
        // advances its clock; without it a timed start would not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed; if the launcher started nothing, the launcher itself is the
        // screen that is reported.
        if (next != null) {
            screen = open(next);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        printButtons(screen.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by its name, and asSubclass throws ClassCastException if the
        // component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the decor view exists before
        // printButtons walks it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view.getContentDescription() != null && view.isClickable()) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        // Children are visited in index order after their parent, so output follows the layout's
        // pre-order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
