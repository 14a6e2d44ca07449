/*
 * Builds a Retrofit client for the given base URL, using a lenient Gson converter so loosely
 * formed JSON still parses. The underlying OkHttp client uses 10-second connect, read and write
 * timeouts, retries on connection failure and speaks HTTP/1.1 only.
 */
package com.IxriNix.SoTayOnTap12.ads;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Each call to buildRetrofit overwrites this with the newly built instance.
     */
    private static Retrofit retrofit;

    public static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000,TimeUnit.MILLISECONDS)
                .connectTimeout(10000,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true).
                protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

}
