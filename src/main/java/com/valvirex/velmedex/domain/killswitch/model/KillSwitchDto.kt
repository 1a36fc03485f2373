/*
 * Holds the kill-switch settings as Gson reads them, with each JSON key named by its
 * SerializedName.
 */
package com.valvirex.velmedex.domain.killswitch.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except forceUpdateUserMessage and minVersion is nullable.
 */
data class KillSwitchDto(
    @SerializedName("api_inactive")
    val apiInactive: Boolean?,
    @SerializedName("api_inactive_user_message")
    val apiInactiveUserMessage: String?,
    @SerializedName("retry_interval")
    val retryInterval: Int?,
    @SerializedName("user_agent_allow_list")
    val userAgentWhiteList: List<String>?,
    @SerializedName("force_update_user_message")
    val forceUpdateUserMessage: String,
    @SerializedName("min_version")
    val minVersion: String,
    @SerializedName("bad_versions")
    val badVersions: List<String>?
)
