/*
 * Reads a typed Parcelable or Serializable from a possibly null Bundle, calling the class-checked
 * getters on API 33 and later and the deprecated untyped ones before that; a null Bundle or a
 * missing key gives null.
 */
package extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle?.getParcelableCompat(key: String, clazz: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelable(key, clazz)
        else -> this?.getParcelable(key)
    }
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle?.getSerializableCompat(key: String, clazz: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getSerializable(key, clazz)
        else -> this?.getSerializable(key) as T?
    }
}
