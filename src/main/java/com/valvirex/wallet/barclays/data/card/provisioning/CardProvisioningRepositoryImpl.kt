/*
 * Implements the card provisioning repository by forwarding both calls to the injected data
 * source. Eligibility checks and provisioning lookups return exactly the Result the data source
 * produces.
 */
package com.valvirex.wallet.barclays.data.card.provisioning

import app.result.Result
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningRepository
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error

class CardProvisioningRepositoryImpl(
    private val cardProvisioningDataSource: CardProvisioningDataSource
) : CardProvisioningRepository {

    /**
     * This is expression-bodied delegation, so no mapping, caching or error conversion happens
     * between the data source and the domain.
     */
    override suspend fun getEligibilityStatus(accountId: String, requestBody: EligibilityStatusRequest): Result<EligibilityStatus, Error> =
        cardProvisioningDataSource.getEligibilityStatus(accountId, requestBody)

    /**
     * The list comes back as the data source returned it, including when it is empty.
     */
    override suspend fun getProvisioningInformation(requestBody: CardProvisioningRequest): Result<List<CardProvisioningDataResponse>, Error> =
        cardProvisioningDataSource.getProvisioningInformation(requestBody)
}
