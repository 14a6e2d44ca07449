package com.IxriNix.SoTayOnTap12.model;

import com.google.a.a.c_2;

/**
 * InterstitialAdManager reads these entries by list position, so list order matters.
 */
public class AdItem {

    @c_2(a = "idquangcao")
    @com.google.a.a.a_2
    private String idQuangCao;

    public String getIdQuangCao() {
        return idQuangCao;
    }
}
