/*
 * JsonMapper that builds untyped JSON trees. Objects become JSONObject and arrays JSONArray, and
 * every nested object or array is handed to base.defaultMapper instead of to a typed mapper.
 */
package com.solretix.challenge;

import com.solretix.dependencies.internal.minidev.json.JSONArray;
import com.solretix.dependencies.internal.minidev.json.JSONObject;
import com.solretix.dependencies.internal.minidev.json.c_2;

public final class DoubleArrayHandler<T> extends JsonMapper<T> {
    protected DoubleArrayHandler(PropertyItem propertyItem) {
        super(propertyItem);
    }

    @Override
    public final Object createObject() {
        return new JSONObject();
    }

    @Override
    public final void putValue(Object current, String key, Object value) {
        ((JSONObject) current).put(key, value);
    }

    @Override
    public final JsonMapper<c_2> getArrayHandler(String key) {
        return base.defaultMapper;
    }

    @Override
    public final Object createArray() {
        return new JSONArray();
    }

    @Override
    public final JsonMapper<c_2> getObjectHandler(String key) {
        return base.defaultMapper;
    }

    @Override
    public final void addValue(Object current, Object value) {
        ((JSONArray) current).add(value);
    }
}
