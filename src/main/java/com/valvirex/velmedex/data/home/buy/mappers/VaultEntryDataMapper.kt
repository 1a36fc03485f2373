/*
 * Turns stored payment vault responses into domain vault entries, one per response and in the same
 * order.
 */
package com.valvirex.velmedex.data.home.buy.mappers

import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryData

class VaultEntryDataMapper {
  fun toVaultEntryData(model: List<VaultEntryResponse>): List<VaultEntryData> {
    val dataList = mutableListOf<VaultEntryData>()
    // index gets the response's index as text.
    model.forEach { network ->
      dataList.add(
        VaultEntryData(
          vaultId = network.vaultId,
          index = network.index.toString()
        )
      )
    }
    return dataList
  }
}
