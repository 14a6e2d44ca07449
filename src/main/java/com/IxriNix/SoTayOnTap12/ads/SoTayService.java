package com.IxriNix.SoTayOnTap12.ads;

import c.b.f;

import com.IxriNix.SoTayOnTap12.model.AdItem;

import java.util.List;

/**
 * Declares one call, which yields a list of AdItem entries.
 */
public interface SoTayService {
    @f(a = "BG_SoTayIxriNix.php")
    c.b_2<List<AdItem>> fetchAdItems();
}
