/*
 * Wraps a single place result in a plain holder with no logic.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class GooglePlaceResponse(
    val result: GooglePlaceResult
)
