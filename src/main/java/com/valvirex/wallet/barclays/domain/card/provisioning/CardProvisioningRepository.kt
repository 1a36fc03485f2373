/*
 * Declares the data source contract that the provisioning use case calls: an eligibility check for
 * one account and a provisioning lookup for a request, each returning a Result of value or Error.
 */
package com.valvirex.wallet.barclays.domain.card.provisioning

import app.result.Result
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardProvisioningRepository {

    /**
     * The account id is passed apart from the request body, which carries the wallet id, the
     * provision type and the OS version.
     */
    suspend fun getEligibilityStatus(accountId: String, requestBody: EligibilityStatusRequest): Result<EligibilityStatus, Error>

    suspend fun getProvisioningInformation(requestBody: CardProvisioningRequest): Result<List<CardProvisioningDataResponse>, Error>
}
