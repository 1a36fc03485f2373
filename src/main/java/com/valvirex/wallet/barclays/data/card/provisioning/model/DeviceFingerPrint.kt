/*
 * Carries the device's IP address, OS name and OS version as plain strings.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class DeviceFingerPrint(
    val ipAddress: String,
    val osName: String,
    val osVersion: String
)
