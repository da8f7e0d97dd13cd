/*
 * Immutable pair of an integer title identifier and its text value; getTitle returns the
 * identifier, not a text label.
 */
package com.bk.basketbol.model;

public class PlayerStatistics {

    private final int titleId;
    private final String value;

    public PlayerStatistics(int titleId, String value) {
        this.titleId = titleId;
        this.value = value;
    }

    public int getTitle() {
        return titleId;
    }

    public String getValue() {
        return value;
    }
}
