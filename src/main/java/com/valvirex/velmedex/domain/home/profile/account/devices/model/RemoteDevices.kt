/*
 * Wraps a list of device sessions in one value; the list may be empty.
 */
package com.valvirex.velmedex.domain.home.profile.account.devices.model

data class RemoteDevices(
    val sessions: List<RemoteDeviceSession>
)
