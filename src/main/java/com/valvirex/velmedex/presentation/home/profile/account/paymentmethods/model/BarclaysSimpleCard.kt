/*
 * Plain card record pairing an account id with an unstyled card name.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

import androidx.annotation.Keep

@Keep
data class BarclaysSimpleCard(
    val accountId: String,
    val nameCard: String
)
