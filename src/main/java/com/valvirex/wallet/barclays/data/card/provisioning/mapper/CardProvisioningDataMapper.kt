/*
 * Copies each entry of a provisioning response's data list into a CardProvisioningDataResponse
 * with its encrypted pass data, ephemeral public key, activation data, phone and customer address,
 * and returns a new list in the same order.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.mapper

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningResponse

class CardProvisioningDataMapper() {

    fun toDigitalWallet(
        response: CardProvisioningResponse
    ): List<CardProvisioningDataResponse> {
        val cardProvisioningData = mutableListOf<CardProvisioningDataResponse>()
        // An empty data list yields an empty list.
        response.data.forEach {
            val cardProvisioningDataResponse = CardProvisioningDataResponse(
                it.encryptedPassData,
                it.ephemeralPublicKey,
                it.activationData,
                it.phone,
                it.customerAddress
            )

            cardProvisioningData.add(cardProvisioningDataResponse)
        }

        return cardProvisioningData
    }
}
