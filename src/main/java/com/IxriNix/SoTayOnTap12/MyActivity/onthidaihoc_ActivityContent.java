/*
 * Shows one lesson page from the HTML files bundled in the app's assets, inside a WebView. The
 * "code" extra picks the asset folder and the "idfile" extra picks the file name. A progress bar
 * is shown while a page loads and hidden when the load finishes or an error is reported. Two image
 * buttons move the textZoom field up or down by 10 and pass each new value to the same WebSettings
 * object. The text size therefore lives only in this field and starts again at 110 each time the
 * activity is created.
 */
package com.IxriNix.SoTayOnTap12.MyActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.IxriNix.SoTayOnTap12.R;

@SuppressLint("Registered")
public class onthidaihoc_ActivityContent extends AppCompatActivity {
    ProgressBar progressBar;
    /**
     * Text size as a percentage for WebSettings.setTextZoom; it starts at 110 and is changed only
     * by the two zoom buttons.
     */
    private int textZoom = 110;

    @SuppressLint("SetJavaScriptEnabled")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onthidaihoc_activity_content);

        progressBar = findViewById(R.id.progressbar);
        // Nhận dữ liệu từ Intent
        Intent intent = getIntent();
        String id = intent.getStringExtra("idfile");
        // Both extras are read as strings; the three list screens send idfile as a lesson id
        // turned into a string and code as a two-letter subject key.
        String makh = intent.getStringExtra("code");


        WebView myWebView = findViewById(R.id.wvtruyen);
        ImageView zoomin = findViewById(R.id.zoomin);
        ImageView zoomout = findViewById(R.id.zoomout);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(textZoom);
        myWebView.setWebViewClient(new WebViewClient());
        // These callbacks drive the progress bar: VISIBLE when a load starts, INVISIBLE when it
        // finishes or an error is reported, so a failed load does not leave the bar showing.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.INVISIBLE);
            }

        });


        switch (makh) {
            case "VL":
                myWebView.loadUrl("file:///android_asset/VatLy/" + id + ".html");
                break;
            case "DL":
                myWebView.loadUrl("file:///android_asset/DiaLy/" + id + ".html");
                break;
            case "HH":
                myWebView.loadUrl("file:///android_asset/HoaHoc/" + id + ".html");
                break;
            case "LS":
                myWebView.loadUrl("file:///android_asset/LichSu/" + id + ".html");
                break;

        }
        // tăng font
        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap adds 10 percent, so from the start value of 110 one tap gives 120;
                // webSettings can be used here because it is captured from onCreate as an
                // effectively final local.
                textZoom += 10;
                webSettings.setTextZoom(textZoom);
            }
        });
        // giảm font
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap takes away 10 percent, so from 110 one tap gives 100; the field is
                // shared with the zoom-in handler, so taps on both buttons add up.
                textZoom -= 10;
                webSettings.setTextZoom(textZoom);
            }
        });
    }


}
