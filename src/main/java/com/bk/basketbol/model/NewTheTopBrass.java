/*
 * Gson model for one senior official's name and title, read from NameSurname and Title, with null
 * values returned as empty strings.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;

public class NewTheTopBrass extends BaseModel {

    @SerializedName("NameSurname")
    private String nameSurname;
    @SerializedName("Title")
    private String title;

    public String getNameSurname() {
        return getNonNullValue(nameSurname);
    }

    public String getTitle() {
        return getNonNullValue(title);
    }

}
