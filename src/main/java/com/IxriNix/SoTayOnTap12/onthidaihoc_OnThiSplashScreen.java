/*
 * Launcher screen: onCreate records the package name and makes sure the lesson database is in
 * place. It then asks for the ad configuration without blocking. Only when that call ends, with a
 * response or a failure, does start() set up the interstitial manager and give the four subject
 * buttons their click listeners. Until then these buttons have no listener from this class.
 */
package com.IxriNix.SoTayOnTap12;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocDiaLy12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocHoaHoc12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocLichSu12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocVatLy12;
import com.IxriNix.SoTayOnTap12.ads.ApiFactory;
import com.IxriNix.SoTayOnTap12.ads.InterstitialAdManager;
import com.IxriNix.SoTayOnTap12.database.DatabaseHelper;
import com.IxriNix.SoTayOnTap12.model.AdItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It copies the lesson database on first run, fetches the ad configuration and,
 * once that call has ended either way, sets up the interstitial ads and lets the four subject
 * buttons open their lesson lists.
 */
public class onthidaihoc_OnThiSplashScreen extends AppCompatActivity {
    /** The ad configuration, read by position in InterstitialAdManager; empty until it comes. */
    public static List<AdItem> adItems = new ArrayList<>();
    /**
     * Static, so it holds the value from the last onCreate and is null before the launcher has
     * run.
     */
    public static String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onthidaihoc_activity_splash_screen);
        packageName = getPackageName();
        // This call returns before the ad request is queued and before any button gets a listener.
        new DatabaseHelper(this).copyDatabaseIfNeeded();

        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // so start() may touch views.
        ApiFactory.createService().fetchAdItems().enqueue(new Callback<List<AdItem>>() {
            @Override
            public void onResponse(Call<List<AdItem>> call, Response<List<AdItem>> response) {
                // Retrofit leaves body() null for a non-2xx answer, so such an answer keeps the
                // current list and the app goes on as after a failure.
                if (response.body() != null) {
                    adItems = response.body();
                }
                start();
            }

            @Override
            public void onFailure(Call<List<AdItem>> call, Throwable t) {
                // Without the configuration the app goes on with no ads.
                start();
            }
        });
    }

    private void start() {
        // Comes after adItems is assigned, so the manager sees the fetched entries, or the empty
        // list when none came.
        InterstitialAdManager.getInstance().init(getApplicationContext());
        open(R.id.btnvatly, onthidaihoc_HocVatLy12.class);
        open(R.id.btnhoahoc, onthidaihoc_HocHoaHoc12.class);
        open(R.id.btnlichsu, onthidaihoc_HocLichSu12.class);
        open(R.id.btndialy, onthidaihoc_HocDiaLy12.class);
    }

    /**
     * Each tap starts a new instance of screen with no extras. The listener captures screen, hence
     * final.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(onthidaihoc_OnThiSplashScreen.this, screen));
            }
        });
    }
}
