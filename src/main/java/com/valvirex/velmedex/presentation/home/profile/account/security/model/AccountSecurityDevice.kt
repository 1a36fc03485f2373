/*
 * Holds one device row for account security screens, with nameDevice marked as the KeyProperty for
 * adapters.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security.model

import androidx.annotation.Keep
import com.valvirex.common.ui.adapter.utils.KeyProperty

@Keep
data class AccountSecurityDevice(
    val imageDevice: Int,
    val systemDevice: String,
    @KeyProperty
    val nameDevice: String,
    val lastActive: String
)
