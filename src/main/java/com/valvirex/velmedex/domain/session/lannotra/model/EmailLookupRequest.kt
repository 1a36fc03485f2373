/*
 * Carries one non-null email for a lookup request; its format is not checked here.
 */
package com.valvirex.velmedex.domain.session.lannotra.model

data class EmailLookupRequest(
    val email: String
)
