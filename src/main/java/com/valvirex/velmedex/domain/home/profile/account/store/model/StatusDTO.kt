/*
 * Carries a store status code; its description and both dates are optional strings.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class StatusDTO(
    val code: String,
    val description: String?,
    val startDate: String?,
    val endDate: String?
)
