/*
 * Declares data-layer calls for card provisioning: checking an account's eligibility status from a
 * request body, and fetching provisioning information as a list of responses. Both return an Error
 * on failure.
 */
package com.valvirex.wallet.barclays.data.card.provisioning

import app.result.Result
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardProvisioningDataSource {

    suspend fun getEligibilityStatus(accountId: String, requestBody: EligibilityStatusRequest): Result<EligibilityStatus, Error>

    /**
     * Unlike the eligibility call, this one takes no account id, so only the request body is
     * passed.
     */
    suspend fun getProvisioningInformation(requestBody: CardProvisioningRequest): Result<List<CardProvisioningDataResponse>, Error>
}
