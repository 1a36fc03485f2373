/*
 * Declares the single call that turns a list of vault entry bodies into vault entry responses or
 * an Error, returning the Result directly.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody

interface VaultEntriesDataSource {
    /**
     * It is not a suspend function, so the call runs directly on whatever coroutine collects the
     * repository's flow.
     */
    fun getVaultEntries(
        vaultEntryBodyList: List<VaultEntryBody>,
    ): Result<List<VaultEntryResponse>, Error>
}
