/*
 * Supplies boolean key-value properties in the shape recordPersistentKeyBooleanValueToAppLifecycle
 * accepts.
 */
package com.valvirex.analytics

interface PersistentBooleanData {
    fun getProperties(): Map<String, Boolean>
}
