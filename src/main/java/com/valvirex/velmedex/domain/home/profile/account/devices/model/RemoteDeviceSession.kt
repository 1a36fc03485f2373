/*
 * Holds one device session as non-null strings; the times and status are stored as given, with no
 * parsing or checks.
 */
package com.valvirex.velmedex.domain.home.profile.account.devices.model

data class RemoteDeviceSession(
    val sri: String,
    val status: String,
    val lastActivityTime: String,
    val type: String,
    val id: String,
    val creationTime: String,
    val ipAddress: String,
    val userAgent: String
)
