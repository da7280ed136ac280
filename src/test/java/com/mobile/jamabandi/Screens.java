/*
 * Helpers the screen tests share, built on Robolectric's paused main looper, which runs posted
 * work only when a test lets time pass. Clicks and navigation go through these so each test does
 * not repeat the looper and shadow calls.
 */
package com.mobile.jamabandi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

/** What the tests of several screens share. */
class Screens {

    /** Lets time pass on the main thread; it also lets ButterKnife take the next click. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the view with this id and then runs whatever is due now on the main thread, so the
     * click's results can be checked on the next line.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static void clickNavigation(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so every ImageButton child is
        // clicked; no looper time passes afterwards.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }

    /**
     * Robolectric consumes the intent it returns, so the next call gives the one started after it,
     * or null.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
