/*
 * Identifiers sent with search requests; searchVendor defaults to CONSTRUCTOR_IO.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

private const val CONSTRUCTOR_IO = "soldelio"

data class ConstructorIoParams(
    val clientId: String,
    val sessionId: String,
    val uid: String,
    val searchVendor: String = CONSTRUCTOR_IO
)
