package com.bk.basketbol.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resource reads that give null or the default instead of throwing for a missing resource.
 */
public class ContextHelper {

    public static String[] getStringArray(Context context, int id) {
        try {
            return context.getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * In pixels.
     */
    public static float getDimension(Context context, int id, float defaultValue) {
        try {
            return context.getResources().getDimension(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
