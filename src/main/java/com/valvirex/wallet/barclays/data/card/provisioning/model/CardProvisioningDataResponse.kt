/*
 * Holds the provisioning result. Only activationData is required, and the encrypted pass data,
 * ephemeral public key, phone and customer address may each be null.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardProvisioningDataResponse(
    val encryptedPassData: String?,
    val ephemeralPublicKey: String?,
    val activationData: String,
    val phone: String?,
    val customerAddress: CardProvisioningAddressResponse?
)
