package com.valvirex.common.utils.domain.favorites

/**
 * One item's failure within a favorites request, as Error.FavoritesFailure carries it: the status
 * the service gave the item and the message for the user.
 */
data class ErrorDetails(
    val statusCode: String?,
    val userMessage: String?
)
