/*
 * Downloads a URL's body and parses the JSON into the given class with Gson, blocking the calling
 * thread meanwhile.
 */
package com.valvirex.velmedex.framework.utils

import com.valvirex.velmedex.data.utils.ObjectFromUrlJsonDataSource
import com.google.gson.Gson
import java.io.InputStreamReader
import java.net.URL

class ObjectFromUrlGsonDataSource<T> : ObjectFromUrlJsonDataSource<T> {
    override fun get(url: String, clazz: Class<T>): T {
        InputStreamReader(URL(url).openStream()).use { reader ->
            val gson = Gson()
            return gson.fromJson(reader, clazz)
        }
    }
}
