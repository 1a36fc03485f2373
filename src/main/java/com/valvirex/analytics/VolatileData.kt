/*
 * Supplies string key-value properties in the shape recordVolatileKeyValueToAppLifecycle accepts.
 */
package com.valvirex.analytics

interface VolatileData {
    val properties: Map<String, String>
}
