/*
 * Converts a list of strings to and from JSON text with Gson, so Room can store the list in a
 * single column.
 */
package com.valvirex.analytics.framework.badge.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringListConverter {

    private val gson = Gson()

    @TypeConverter
    fun jsonToStringList(data: String?): List<String> {
        // A null column reads back as an empty list, not null.
        if (data == null) return emptyList()
        // TypeToken keeps the List<String> element type, which generic type erasure would
        // otherwise drop at runtime.
        val listType: Type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun stringListToJson(someObjects: List<String>): String {
        return gson.toJson(someObjects)
    }
}
