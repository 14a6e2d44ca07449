/*
 * Creates a SoTayService from a Retrofit client at a fixed base URL; each call builds a new
 * client.
 */
package com.IxriNix.SoTayOnTap12.ads;

public class ApiFactory {
    private static String baseUrl="http://ads-config.example/A_Data/ServerQuangCao/TK3/";
    public static SoTayService createService(){
        return ApiClient.buildRetrofit(baseUrl).create(SoTayService.class);
    }
}
