/*
 * Retrofit endpoint that fetches BG_SoTayIxriNix.php relative to the base URL and parses the body
 * as a JSON array of AdItem.
 */
package com.IxriNix.SoTayOnTap12.ads;

import retrofit2.Call;
import retrofit2.http.GET;

import com.IxriNix.SoTayOnTap12.model.AdItem;

import java.util.List;

public interface SoTayService {
    @GET("BG_SoTayIxriNix.php")
    Call<List<AdItem>> fetchAdItems();
}
