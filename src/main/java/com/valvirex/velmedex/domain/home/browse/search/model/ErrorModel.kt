/*
 * Error attached to a card, with a numeric status code and text details.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class ErrorModel(
    val status_code: Int,
    val details: String
)
