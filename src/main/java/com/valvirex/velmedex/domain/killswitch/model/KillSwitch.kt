/*
 * Holds a kill-switch state with one user message; every field is nullable.
 */
package com.valvirex.velmedex.domain.killswitch.model

data class KillSwitch(
    val apiInactive: Boolean?,
    val forceUpdate: Boolean?,
    val retryInterval: Int?,
    val userMessage: String?
)
