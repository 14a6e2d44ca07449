/*
 * Opens a screen that only sets the activity_main_zzzz layout, with no other state or setup.
 */
package com.IxriNix.SoTayOnTap12.NO;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.IxriNix.SoTayOnTap12.R;

public class MainActivity_zzzz extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zzzz);
    }
}
