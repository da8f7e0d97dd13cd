/*
 * Gson model for a news item whose getters replace null with an empty string or 0; getPageUrl
 * builds a full address by putting the fixed base in front of the stored relative path.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;

public class News {

    private static final String BASE_URL = "http://sportsclub.example";

    @SerializedName("Content")
    private String content;
    @SerializedName("CoverPhotoUrl")
    private String coverPhotoUrl;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Title")
    private String title;
    @SerializedName("PageUrl")
    private String pageUrl;

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getContent() {
        return content != null ? content : "";
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl != null ? coverPhotoUrl : "";
    }

    /**
     * A missing id reads as 0, the same as a real id of 0.
     */
    public Integer getId() {
        return id != null ? id : 0;
    }

    /**
     * BASE_URL has no trailing slash, so pageUrl must begin with "/". Without a pageUrl, the base
     * address itself.
     */
    public String getPageUrl() {
        return BASE_URL + (pageUrl != null ? pageUrl : "");
    }

    /**
     * Stores the path as given; the base is added only when it is read, so a full address passed
     * here would end up behind a second base.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
