/*
 * Walks the app from its launcher activity through each screen it opens, saving one numbered PNG
 * per screen, until no new screen appears before an overall deadline.
 */
package com.raltatec.crydcb;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine, with Robolectric as the host: starts the manifest's launcher activity against the
 * backend that BaseContent points at (-Dcrydcb.baseUrl), allows the permissions it asks for, follows each screen that the app opens, and saves a
 * screenshot of each under target/screens/. Run by the README's start command; not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.grantPermissions(); // the user allows what the app asks for
        Intent main = AppDriver.launcherIntent();
        Activity screen = AppDriver.start(main);
        // One deadline covers the whole run, from crydcb.seconds (default 20); it is not reset per
        // screen.
        long end = System.currentTimeMillis() + Long.getLong("crydcb.seconds", 20) * 1000;
        int shot = 0;
        while (true) {
            // Gives the screen's requests three seconds to answer before the shot is taken.
            AppDriver.settle(3000);
            // Files are numbered from 01 and carry the activity's simple name, so they sort in the
            // order the screens appeared.
            AppDriver.screenshot(screen, new File("target/screens", String.format("%02d-%s.png", ++shot, screen.getClass().getSimpleName())));
            Activity next = null;
            // Polls every half second for a started activity of the launcher's package. Once the
            // deadline has passed, the current screen is still shot and the loop then ends.
            while (next == null && System.currentTimeMillis() < end) {
                AppDriver.settle(500);
                next = AppDriver.followStarted(main.getComponent().getPackageName());
            }
            if (next == null) break;
            screen = next;
        }
    }
}
