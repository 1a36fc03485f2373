/*
 * Reports a command's status string for one line item, located by integer index.
 */
package com.valvirex.velmedex.data.home.buy.model

data class CommandMessageResponse(
    val additionalProperties: Any?,
    val commandStatus: String,
    val isSaveForLaterItem: String,
    val lineItemIndex: Int,
    val messageDetail: Any?,
    val messageHeader: Any?,
    val messageId: Any?,
    val productBrowserUrl: Any?,
    val saveForLaterItem: Boolean
)
