/*
 * Checks that the splash screen waits a set time and then opens the server selection screen and
 * closes itself. Time passes only through the paused main looper, so the delay is measured exactly
 * and without real waiting.
 */
package com.mobile.jamabandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // At 700 ms the splash must still be running.
        assertFalse(splash.isFinishing());

        // After 50 ms more, 750 ms in all, it has finished, so the delay lies between 700 and 750
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(splash.isFinishing());
        assertEquals(selectServerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
