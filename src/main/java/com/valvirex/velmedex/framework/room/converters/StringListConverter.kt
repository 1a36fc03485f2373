/*
 * Room type converter that stores a string list as JSON array text and reads it back. A null
 * column is read as an empty list, so callers never get null.
 */
package com.valvirex.velmedex.framework.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    private val gson = Gson()

    @TypeConverter
    fun jsonToStringList(data: String?): List<String> {
        if (data == null) {
            return emptyList()
        }

        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun stringListToJson(someObjects: List<String>): String? {
        return gson.toJson(someObjects)
    }
}
