/*
 * Supplies vault entries for a list of request bodies as a flow of results that may fail with
 * AuthError.
 */
package app.payment3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import kotlinx.coroutines.flow.Flow

internal interface VaultEntriesRepository {
    fun getVaultEntries(
        vaultEntryBodyList: List<VaultEntryBody>
    ): Flow<Result2<List<VaultEntryData>, AuthError>>
}
