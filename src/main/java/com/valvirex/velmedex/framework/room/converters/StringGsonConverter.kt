/*
 * Implements the string conversion contract with one Gson instance per converter. fromString casts
 * Gson's result, unchecked, to whatever type the caller expects.
 */
package com.valvirex.velmedex.framework.room.converters

import com.google.gson.Gson
import java.lang.reflect.Type

class StringGsonConverter : StringConverter {
    private val gson = Gson()

    override fun <T> fromString(data: String, type: Type): T {
        return gson.fromJson(data, type) as T
    }

    override fun <T> entityToString(entity: T, type: Type): String {
        return gson.toJson(entity, type)
    }
}
