/*
 * Turns each vault entry response into a VaultEntryData in the same order, keeping vaultId and
 * storing index as its string form.
 */
package app.cart.mapping

import app.payment3.VaultEntryData
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse

class VaultEntryMapper {

    fun mapVaultEntries(model: List<VaultEntryResponse>): List<VaultEntryData> {
        return model.map { vaultEntryResponse ->
            VaultEntryData(
                vaultId = vaultEntryResponse.vaultId,
                index = vaultEntryResponse.index.toString()
            )
        }
    }
}
