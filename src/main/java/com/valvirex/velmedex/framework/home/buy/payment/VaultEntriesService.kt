/*
 * Declares one Retrofit POST that sends a JSON array of VaultEntryBody and reads back an array of
 * VaultEntryResponse.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.payment.model.VaultEntryResponse
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VaultEntriesService {

    @POST(VAULT_API)
    fun getVaultEntries(@Body vaultEntryBodyList: List<VaultEntryBody>): Call<List<VaultEntryResponse>>

    companion object {
        const val VAULT_API = "commerce/vault/vault-entries"
    }
}
