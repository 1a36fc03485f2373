/*
 * Fetches wallet eligibility and provisioning data by running the Retrofit calls from
 * CardProvisioningService synchronously and turning each outcome into a Result. A response body
 * becomes Success and a missing body becomes Failure(Error.Unknown()). An IOException or
 * RuntimeException thrown while executing is passed to getUnknownFailure, so callers get a Result
 * instead of these exceptions.
 */
package com.valvirex.wallet.barclays.framework.card.provisioning

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.card.provisioning.CardProvisioningDataSource
import com.valvirex.wallet.barclays.data.card.provisioning.mapper.CardProvisioningDataMapper
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class CardProvisioningDataSourceImpl(
    private val cardProvisioningService: CardProvisioningService,
    private val dataDigitalWalletItemDataMapper: CardProvisioningDataMapper
) : CardProvisioningDataSource {

    override suspend fun getEligibilityStatus(
        accountId: String,
        requestBody: EligibilityStatusRequest
    ): Result<EligibilityStatus, Error> {
        val eligibilityStatus = cardProvisioningService.getEligibilityStatus(accountId, requestBody)
        return try {
            // execute() runs the request on the calling thread. Retrofit gives a null body for
            // non-2xx responses, so an HTTP error status reaches the Failure branch below instead
            // of a catch block.
            val response = eligibilityStatus.execute().body()
            response?.let {
                // This return leaves the whole function, so the elvis after let only takes effect
                // when the body is null.
                return Success(
                    EligibilityStatus(
                        advice = it.data.advice,
                        eligibilityToken = it.data.eligibilityToken,
                        reason = it.data.reason
                    )
                )
            } ?: Failure(Error.Unknown())
        } catch (exception: IOException) {
            // Retrofit throws IOException when the network exchange fails. A RuntimeException can
            // come from building the request or converting the body, and both cases end in the
            // same unknown failure.
            return getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            return getUnknownFailure(exception)
        }
    }

    override suspend fun getProvisioningInformation(requestBody: CardProvisioningRequest): Result<List<CardProvisioningDataResponse>, out Error> {
        val provisioningInformation =
            cardProvisioningService.getProvisioningInformation(requestBody)
        return try {
            val response = provisioningInformation.execute().body()
            response?.let {
                // The whole response object goes to the mapper, which builds the list of
                // provisioning items returned to the caller.
                return Success(dataDigitalWalletItemDataMapper.toDigitalWallet(it))
            } ?: Failure(Error.Unknown())
        } catch (exception: IOException) {
            return getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            return getUnknownFailure(exception)
        }
    }
}
