/*
 * Fetches vault entries for a batch of VaultEntryBody items through VaultEntriesService. makeCall
 * from ErrorHandlerDataSource wraps the list response in a Result.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class VaultEntriesDataSourceImpl(private val vaultEntriesService: VaultEntriesService) : ErrorHandlerDataSource(),
    VaultEntriesDataSource {

    /**
     * The whole list goes in a single request and the results come back as one list. No headers
     * are passed.
     */
    override fun getVaultEntries(vaultEntryBodyList: List<VaultEntryBody>): Result<List<VaultEntryResponse>, Error> {
        return makeCall(vaultEntriesService.getVaultEntries(vaultEntryBodyList))
    }
}
