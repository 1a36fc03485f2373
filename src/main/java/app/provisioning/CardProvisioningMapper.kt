/*
 * Copies each entry of a card provisioning response's data list into a new
 * CardProvisioningDataResponse, carrying over its pass data, ephemeral key, activation data, phone
 * and customer address.
 */
package app.provisioning

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningResponse

class CardProvisioningMapper {

    fun mapToDataResponses(response: CardProvisioningResponse): List<CardProvisioningDataResponse> {
        // Output has one item per entry, in the order of response.data; an empty data list gives
        // an empty list.
        return mutableListOf<CardProvisioningDataResponse>().apply {
            response.data.forEach {
                add(
                    CardProvisioningDataResponse(
                        encryptedPassData = it.encryptedPassData,
                        ephemeralPublicKey = it.ephemeralPublicKey,
                        activationData = it.activationData,
                        phone = it.phone,
                        customerAddress = it.customerAddress
                    )
                )
            }
        }
    }
}
