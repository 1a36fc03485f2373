/*
 * Adapts the Retrofit multi-tender offers service to the data layer's data source. Each request
 * builds a Call from the caller's headers and hands it to the inherited makeCall, which yields the
 * offers list or an Error.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.offers

import com.valvirex.velmedex.data.home.profile.wallet.offers.MultiTenderOffersDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

internal class MultiTenderOffersDataSourceImpl(
    private val multiTenderOffersService: MultiTenderOffersService
) : ErrorHandlerDataSource(), MultiTenderOffersDataSource {

    override suspend fun getMultiTenderOffers(
        headers: Map<String, String>
    ): Result<List<MultiTenderOffersModel>, Error> = makeCall(
        multiTenderOffersService.getMultiTenderOffers(headers)
    )

}
