@file:JvmName("FavoritesModelKt")

package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

//Wrap the json under "list" and parse it into LeanFavorites
fun JsonElement.convertToLeanFavorites(): LeanFavorites {
    val json = JsonObject()
    // The receiver becomes the value of "list", so its shape must match that field of
    // LeanFavorites.
    json.add("list", this)
    val jsonString = json.toString()
    return Gson().fromJson(jsonString, object : TypeToken<LeanFavorites>() {}.type)
}
