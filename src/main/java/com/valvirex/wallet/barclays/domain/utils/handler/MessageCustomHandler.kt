/*
 * Pairs a brand color Int with an optional message, with no behavior.
 */
package com.valvirex.wallet.barclays.domain.utils.handler

class MessageCustomHandler(
    val colorBrand: Int,
    val message: String?
)
