/*
 * Generic contract for converting between strings and objects; when no type is passed, both
 * directions default to an Any type token.
 */
package com.valvirex.velmedex.framework.room.converters

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

interface StringConverter {
    fun <T> fromString(data: String, type: Type = object : TypeToken<Any>() {}.type): T
    fun <T> entityToString(entity: T, type: Type = object : TypeToken<Any>() {}.type): String
}
