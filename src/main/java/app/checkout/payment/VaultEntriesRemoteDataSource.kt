/*
 * Implements VaultEntriesDataSource by passing the service's Call for the given list to makeCall
 * and returning its Result2 as is.
 */
package app.checkout.payment

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import com.valvirex.velmedex.framework.shared.BaseApiService

class VaultEntriesRemoteDataSource(
    private val vaultEntriesService: VaultEntriesService
) : BaseApiService(), VaultEntriesDataSource {

    /**
     * The whole list goes out in one request; nothing here splits, filters or checks it.
     */
    override fun getVaultEntries(vaultEntryBodyList: List<VaultEntryBody>): Result2<List<VaultEntryResponse>, AuthError> =
        makeCall(vaultEntriesService.getVaultEntries(vaultEntryBodyList))
}
