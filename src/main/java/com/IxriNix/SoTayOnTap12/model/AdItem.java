/*
 * Holds the "idquangcao" field of one ad-config entry; InterstitialAdManager reads it as an ad id
 * or as the show interval, depending on the entry's position.
 */
package com.IxriNix.SoTayOnTap12.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdItem {

    @SerializedName("idquangcao")
    @Expose
    private String idQuangCao;

    public String getIdQuangCao() {
        return idQuangCao;
    }
}
