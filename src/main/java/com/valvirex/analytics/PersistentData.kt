/*
 * Supplies string key-value properties in the shape recordPersistentKeyValueToAppLifecycle
 * accepts.
 */
package com.valvirex.analytics

interface PersistentData {
    fun getProperties(): Map<String, String?>
}
