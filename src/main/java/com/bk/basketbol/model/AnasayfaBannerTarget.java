package com.bk.basketbol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a homepage banner leads: a news id for news banners, otherwise a URL.
 */
public class AnasayfaBannerTarget {

    @SerializedName("Url")
    @Expose
    private String Url;
    /**
     * Compared with News ids; 0 when the key is absent.
     */
    @SerializedName("Id")
    @Expose
    private int Id;

    /**
     * @return The Url
     */
    public String getUrl() {
        return Url;
    }

    /**
     * @return The Id
     */
    public int getId() {
        return Id;
    }

}
