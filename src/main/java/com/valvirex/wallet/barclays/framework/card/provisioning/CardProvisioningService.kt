/*
 * Declares the Retrofit endpoints for wallet eligibility and provisioning, each returning an
 * unexecuted Call that CardProvisioningDataSourceImpl runs with execute().
 */
package com.valvirex.wallet.barclays.framework.card.provisioning

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardEligibilityResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This path has no leading slash, so Retrofit resolves it under the base URL.
 */
private const val ELIGIBILITY_PATH = "v1/barclays/accounts/{accountId}/wallets/eligibility"

private const val PROVISION_PATH = "v1/barclays/wallets/provision"

private const val ACCOUNT_ID = "accountId"

interface CardProvisioningService {

    /**
     * The customerId argument fills the {accountId} segment, so callers must pass the account id
     * here.
     */
    @POST(ELIGIBILITY_PATH)
    fun getEligibilityStatus(
        @Path(ACCOUNT_ID) customerId: String,
        @Body requestBody: EligibilityStatusRequest
    ): Call<CardEligibilityResponse>

    @POST(PROVISION_PATH)
    fun getProvisioningInformation(
        @Body requestBody: CardProvisioningRequest
    ): Call<CardProvisioningResponse>
}
