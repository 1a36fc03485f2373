/*
 * Reads a raw JSON resource and deserializes it into a caller-chosen type with Gson.
 */
package com.valvirex.velmedex.framework.utils

import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.lang.ref.WeakReference

class ObjectFromLocalJsonDataSourceImpl(
    resources: Resources
) {
    @PublishedApi
    internal val resourcesRef = WeakReference(resources)

    /**
     * Yields null once the weakly held Resources is gone; reified T lets TypeToken keep generics
     * like List<Item>.
     */
    inline fun <reified T> get(rawRes: Int) =
        resourcesRef.get()?.openRawResource(rawRes)?.let {
            val r = Gson()
            val str = BufferedReader(it.reader()).use { it.readText() }
            r.fromJson<T>(str, object : TypeToken<T>() {}.type)
        }
}
