/*
 * Retrofit definition of the vault entries lookup.
 */
package app.checkout.payment

import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VaultEntriesService {

    /**
     * Despite its get prefix this is a POST: the entire list is serialized as the request body,
     * and one list of responses comes back.
     */
    @POST("commerce/vault/vault-entries")
    fun getVaultEntries(
        @Body vaultEntryBodyList: List<VaultEntryBody>
    ): Call<List<VaultEntryResponse>>
}
