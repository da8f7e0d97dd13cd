/*
 * Immutable request body that Gson writes with the keys name, emailAddress and phone.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;

public class FanClubInsert {

    @SerializedName("name")
    private final String name;
    @SerializedName("emailAddress")
    private final String emailAddress;
    @SerializedName("phone")
    private final String phone;

    public FanClubInsert(String name, String emailAddress, String phone) {
        this.name = name;
        this.emailAddress = emailAddress;
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Joins the three values with a comma and space; a null field prints as the text null.
        return name + ", " + emailAddress + ", " + phone;
    }
}
