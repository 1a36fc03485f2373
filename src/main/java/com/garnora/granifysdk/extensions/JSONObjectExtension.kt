/*
 * Reads a value as type T, giving null for absent or JSON-null keys.
 */
package com.garnora.granifysdk.extensions

import org.json.JSONObject

inline fun<reified T> JSONObject.getOptionalVal(key: String): T? {
    val nullOrValue: T? = if (isNull(key)) null else get(key) as T?

    return nullOrValue ?: return null
}
