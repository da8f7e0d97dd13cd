package com.bk.basketbol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Homepage banner item; missing boolean keys leave the flags false and missing objects leave
 * fields null.
 */
public class AnasayfaBanner {

    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;
    @SerializedName("IsTargetNews")
    @Expose
    private boolean IsTargetNews;
    @SerializedName("IsButtonEnabled")
    @Expose
    private boolean IsButtonEnabled;
    @SerializedName("ButtonText")
    @Expose
    private String ButtonText;
    /**
     * May be null when the key is absent.
     */
    @SerializedName("Target")
    @Expose
    private AnasayfaBannerTarget Target;

    /**
     * @return The ImageUrl
     */
    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * @param ImageUrl The ImageUrl
     */
    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    /**
     * @return The IsTargetNews
     */
    public boolean isTargetNews() {
        return IsTargetNews;
    }

    /**
     * @param IsTargetNews The IsTargetNews
     */
    public void setTargetNews(boolean IsTargetNews) {
        this.IsTargetNews = IsTargetNews;
    }

    /**
     * @return The IsButtonEnabled
     */
    public boolean isButtonEnabled() {
        return IsButtonEnabled;
    }

    /**
     * @param IsButtonEnabled The IsButtonEnabled
     */
    public void setButtonEnabled(boolean IsButtonEnabled) {
        this.IsButtonEnabled = IsButtonEnabled;
    }

    /**
     * @return The ButtonText
     */
    public String getButtonText() {
        return ButtonText;
    }

    /**
     * @param ButtonText The ButtonText
     */
    public void setButtonText(String ButtonText) {
        this.ButtonText = ButtonText;
    }

    /**
     * @return The Target
     */
    public AnasayfaBannerTarget getTarget() {
        return Target;
    }

    /**
     * @param Target The Target
     */
    public void setTarget(AnasayfaBannerTarget Target) {
        this.Target = Target;
    }

}
