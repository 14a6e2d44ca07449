/*
 * Starts the local ad configuration server and launches the app as Host does for the tests. It
 * then prints the number of configuration entries and every visible non-empty text on the
 * launcher, walking the view tree depth first.
 */
package com.IxriNix.SoTayOnTap12;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import adconfig.AdConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test suite: the README's start command. Starts the ad-configuration server
 * stand-in and the app's launcher under Robolectric, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        HttpServer server = AdConfigServer.start(0, AdConfigServer.DATA);
        Host.proxyTo(server.getAddress().getPort());
        try {
            Activity start = Host.start();
            System.out.println("Ad configuration entries: " + onthidaihoc_OnThiSplashScreen.adItems.size());
            System.out.println("The screen shows:");
            print(start.getWindow().getDecorView());
        } finally {
            // Stopped in finally so the port is freed even when starting or printing throws.
            server.stop(0);
        }
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so nothing below it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
