package com.IxriNix.SoTayOnTap12.ads;

import a.x;
import a.y;

import c.m;

import com.google.a.f;
import com.google.a.g;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static m retrofit;

    /**
     * Every call builds a new client and overwrites the static field, so the last base URL passed
     * wins. Each of the three 10000 ms settings is 10 seconds.
     */
    public static m buildRetrofit(String baseUrl) {
        x okHttpClient = new x.a_2()
                .b(10000, TimeUnit.MILLISECONDS)
                .c(10000,TimeUnit.MILLISECONDS)
                .a(10000,TimeUnit.MILLISECONDS)
                .a(true).
                a(Arrays.asList(y.HTTP_1_1))
                .a();
        f _gson = new g().a().b();
        retrofit = new m.a_2()
                .a(baseUrl)
                .a(okHttpClient)
                .a(c.a.a.a_2.a(_gson))
                .a();
        return retrofit;
    }

}
