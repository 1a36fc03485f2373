/*
 * Carries pre-screen ids, status and error message as non-nullable strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class PreScreenResponse(
    val errorMessage: String,
    val preScreenId: String,
    val preScreenOfferId: String,
    val preScreenStatus: String
)
