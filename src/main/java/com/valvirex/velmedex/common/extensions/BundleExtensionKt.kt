/*
 * Reads a typed Parcelable or Serializable from a Bundle that may be null. On API 33 and above it
 * uses the class-checked getters, and below that the deprecated untyped ones. A null bundle yields
 * null.
 */
package com.valvirex.velmedex.common.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle?.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) (this?.getParcelable(key, clazz)) else (this?.getParcelable(
        key
    ))

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle?.getSerializableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) (this?.getSerializable(key, clazz)) else (this?.getSerializable(
        key
    ) as T?)
