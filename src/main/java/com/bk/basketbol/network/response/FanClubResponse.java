/*
 * Holds the server's reply to the fan club form, which Gson maps from IsSuccess and Message. The
 * getters turn a missing field into false or an empty string.
 */
package com.bk.basketbol.network.response;

import com.google.gson.annotations.SerializedName;

public class FanClubResponse {

    @SerializedName("IsSuccess")
    private Boolean isSuccess;

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message != null ? message : "";
    }

    public Boolean isSuccess() {
        return isSuccess != null ? isSuccess : false;
    }
}
