/*
 * main runs the nested Run test through JUnitCore, because Robolectric needs its test runner to
 * set up the Android environment. The exit code is 0 if the launch passed and 1 if it failed. Run
 * launches through App and prints the screen's class and its action bar title and subtitle.
 */
package it.elsanex.lupusmoderator;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric from its launcher intent and prints the screen it shows. */
public class Start {

    public static void main(String[] args) {
        boolean ok = JUnitCore.runClasses(Run.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() {
            AppCompatActivity screen = App.<AppCompatActivity>launch().get();
            System.out.println("Showing " + screen.getClass().getSimpleName() + ": "
                    + screen.getSupportActionBar().getTitle() + " / " + screen.getSupportActionBar().getSubtitle());
        }
    }
}
