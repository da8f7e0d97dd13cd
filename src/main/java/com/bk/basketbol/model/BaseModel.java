/*
 * Gives subclasses null-safe defaults: a null Integer becomes 0 and a null String becomes empty.
 */
package com.bk.basketbol.model;

abstract class BaseModel {
    Integer getNonNullValue(Integer value) {
        return value != null ? value : 0;
    }

    String getNonNullValue(String value) {
        return value != null ? value : "";
    }
}
