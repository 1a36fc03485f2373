/*
 * Supplies boolean key-value properties in the shape recordPersistentKeyBooleanValueToAppLifecycle
 * accepts.
 */
package com.valvirex.analytics

interface PersistentBooleanData {
    val properties: Map<String, Boolean>
}
