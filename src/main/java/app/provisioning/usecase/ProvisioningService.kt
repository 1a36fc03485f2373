/*
 * Declares the suspend calls for provisioning cards and for checking one account's eligibility.
 * Each call returns a Result2 that holds either the data or an Error, for the caller to branch on.
 */
package app.provisioning.usecase

import app.result.Result2
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface ProvisioningService {

    /**
     * One request can yield several card responses, returned together as a list.
     */
    suspend fun provisionCards(requestBody: CardProvisioningRequest): Result2<List<CardProvisioningDataResponse>, Error>

    suspend fun checkEligibility(accountId: String, requestBody: EligibilityStatusRequest): Result2<EligibilityStatus, Error>
}
