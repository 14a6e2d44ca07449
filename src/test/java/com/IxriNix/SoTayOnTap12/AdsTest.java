/*
 * Runs the launcher against a local configuration server and checks interstitial timing. Opening a
 * subject screen records no interstitial. The first lesson tap shows one and stamps its time in
 * the MyData preferences. A second tap shortly after leaves that stamp unchanged.
 */
package com.IxriNix.SoTayOnTap12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import adconfig.AdConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start with the configuration server's four entries, and the interstitial step before a lesson. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the proxy is then pointed at.
        server = AdConfigServer.start(0, AdConfigServer.DATA);
        Host.proxyTo(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void anInterstitialShowsAtMostOncePerInterval() throws Exception {
        Activity start = Host.start();
        assertEquals(4, onthidaihoc_OnThiSplashScreen.adItems.size());
        // Index 2 is the entry holding the interstitial ad unit id in the served data.
        assertEquals("stub-interstitial-id", onthidaihoc_OnThiSplashScreen.adItems.get(2).getIdQuangCao());
        Activity physics = Host.tap(start, start.findViewById(R.id.btnvatly));
        SharedPreferences prefs = start.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        assertEquals(0, prefs.getLong("lastTimeShowInterstitial", 0));

        Intent first = Host.tapLesson(physics, 0, 0);
        long shown = prefs.getLong("lastTimeShowInterstitial", 0);
        assertNotEquals(0, shown);
        assertEquals("1", first.getStringExtra("idfile"));

        // The few milliseconds' gap means a second showing would write a different timestamp, so
        // an unchanged value proves no interstitial was shown.
        Thread.sleep(5);
        Intent second = Host.tapLesson(physics, 0, 1);
        assertEquals(shown, prefs.getLong("lastTimeShowInterstitial", 0));
        assertEquals("2", second.getStringExtra("idfile"));
    }
}
