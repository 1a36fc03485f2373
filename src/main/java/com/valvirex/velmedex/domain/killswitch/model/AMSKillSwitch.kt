/*
 * Holds kill-switch settings; only the force-update message and the minimum version are non-null,
 * and every other field may be absent.
 */
package com.valvirex.velmedex.domain.killswitch.model

data class AMSKillSwitch(
    val apiInactive: Boolean?,
    val apiInactiveUserMessage: String?,
    val retryInterval: Int?,
    val userAgentWhiteList: List<String>?,
    val forceUpdateUserMessage: String,
    val minVersion: String,
    val badVersions: List<String>?
)
