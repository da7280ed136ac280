/*
 * Boots the app the way a device would, with one Robolectric run.
 */
package com.mobile.jamabandi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the Android host: starts the launcher activity that the manifest
 * names, lets the splash's 750 ms pass and prints which screen is then up. Not one of the tests:
 * run it with mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager's launcher entry, so whatever activity the
        // manifest marks as the launcher is started.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The clock is advanced past the splash's delay, so the start the splash had scheduled has
        // been requested.
        Screens.idle(750);
        // Robolectric only records the intent the splash started; the next screen has to be built
        // from it here.
        Activity up = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen up: " + up.getClass().getSimpleName() + " (" + up.getTitle() + ")");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component's class name is resolved by reflection. asSubclass fails with
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on so the built screen sees its extras through getIntent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
