/*
 * Contract for supplying a stable unique identifier string.
 */
package com.valvirex.common.featureflags.utils

internal interface UniqueIdentifierProvider {

    fun getUUID(): String
}
