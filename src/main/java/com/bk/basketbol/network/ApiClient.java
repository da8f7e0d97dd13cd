/*
 * Builds one Retrofit instance on first use, caches it in a static field and returns it from
 * getClient on every later call. Building it combines an OkHttp client with 30-second read,
 * connect and write timeouts and a Gson converter with a fixed date pattern.
 */
package com.bk.basketbol.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;
    /**
     * The basketbol.api system property overrides the built-in address. Retrofit rejects a base
     * URL that does not end in a slash, and the relative endpoint paths resolve beneath it.
     */
    private static final String BASE_URL = System.getProperty("basketbol.api", "https://sportsclub.example/umbraco/api/");

    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient httpClient = getOkHttpClient();
            Converter.Factory factory = getFactory();
            // Observable-returning service methods subscribe on the io scheduler, so their network
            // work leaves the caller's thread; Call-returning methods are not affected by this
            // adapter.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(factory)
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Gson reads and writes Date fields with this pattern; Z expects a numeric offset such as
     * +0300.
     */
    private static Gson getObjectMapping() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    private static Converter.Factory getFactory() {
        return GsonConverterFactory.create(getObjectMapping());
    }
}
