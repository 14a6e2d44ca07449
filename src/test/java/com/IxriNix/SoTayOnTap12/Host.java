/*
 * Plays the part of Android and of a user for the tests. It routes HTTP through a proxy, launches
 * the app's launcher from its manifest and waits for the asynchronous start to finish. It turns
 * taps into the screens or intents they start. Screens are built by class name from each started
 * intent, so a test can follow the app from one activity to the next.
 */
package com.IxriNix.SoTayOnTap12;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part for the tests and StartApp: a new app process, its launcher, its screens. */
public class Host {
    /** Points the app's HTTP at 127.0.0.1:port through the JVM's standard proxy settings. */
    public static void proxyTo(int port) {
        // System properties are JVM-wide, so these stay set for later tests until a test sets them
        // again.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** A port on this machine where nothing listens: the configuration server can't be reached. */
    public static int closedPort() throws IOException {
        // The socket closes when the try block ends, leaving a port that was free and now has no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the manifest's launcher, as in a new process, and waits until its call has ended. */
    public static Activity start() throws Exception {
        // adItems is static and would otherwise keep a previous run's entries. Resetting it lets a
        // failed fetch show up as an empty list.
        onthidaihoc_OnThiSplashScreen.adItems = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is found from the manifest rather than named, so this starts whatever
        // activity the app declares for launch.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View button = activity.findViewById(R.id.btnvatly);
        // The buttons get listeners only when the ad call's callback runs on the main looper.
        // Idling the looper every 10 ms, for at most 1000 rounds (about 10 seconds), lets that
        // callback run. If it never comes, the activity is returned anyway with no listeners.
        for (int i = 0; i < 1000 && !button.hasOnClickListeners(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** Taps the view and returns the screen that it started, or null. */
    public static Activity tap(Activity activity, View view) {
        view.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is returned once. A null result means the tap started nothing.
        return open(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** Taps a lesson row and returns the intent that it started. */
    public static Intent tapLesson(Activity screen, int group, int child) {
        ExpandableListView list = screen.findViewById(R.id.expandableview);
        // Converts group and child into the list's flat position, which counts group headers and
        // visible children together.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, position, 0);
        return shadowOf(screen.getApplication()).getNextStartedActivity();
    }

    public static Activity open(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the new activity through create, start and resume with the tapped
            // intent, so the screen sees the same extras the app sent.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
