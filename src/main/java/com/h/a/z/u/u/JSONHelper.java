/*
 * Serialises an array of objects to a JSON array by reflection over their public instance fields,
 * inherited public fields included.
 */
package com.h.a.z.u.u;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONHelper {

    /**
     * A JSON array with one object per item, holding the item's public fields by name.
     */
    public static String toJSON(Object[] items) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : items) {
                JSONObject obj = new JSONObject();
                for (Field field : item.getClass().getFields()) {
                    // Static public fields are skipped, so constants are not copied into every
                    // object.
                    if (!Modifier.isStatic(field.getModifiers())) {
                        obj.put(field.getName(), field.get(item));
                    }
                }
                array.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
