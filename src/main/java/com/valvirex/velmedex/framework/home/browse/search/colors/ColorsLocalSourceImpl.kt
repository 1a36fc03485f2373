/*
 * Looks up a color's hex code by its label. Each call reads the whole raw JSON resource chosen by
 * PropertyWrapper.colorJson and parses it with Gson into ColorsMapping entries; nothing is cached
 * between calls.
 */
package com.valvirex.velmedex.framework.home.browse.search.colors

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.PropertyWrapper
import app.hexa.HexaNameResolver
import com.valvirex.velmedex.data.home.browse.search.colors.ColorsLocalSource

class ColorsLocalSourceImpl(
    private val context: Context
) : HexaNameResolver, ColorsLocalSource {
    companion object {
        private const val DEFAULT_COLOR = "#FFFFFF"
    }

    override fun getHexaByName(name: String): String? {
        val json = context.resources.openRawResource(PropertyWrapper.colorJson).bufferedReader().use {
            it.readText()
        }
        val colorsMapping: List<ColorsMapping>? = Gson().fromJson(
            json,
            object : TypeToken<List<ColorsMapping>>() {}.type
        )
        // The first exact, case-sensitive label match wins, and no match gives null; a null parse
        // result throws here.
        return colorsMapping!!.firstOrNull { it.label == name }?.hex
    }
}
