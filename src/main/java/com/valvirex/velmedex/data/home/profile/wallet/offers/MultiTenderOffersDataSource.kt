/*
 * Declares one suspending fetch of multi-tender offers from request headers; both the list and its
 * entries may be null.
 */
package com.valvirex.velmedex.data.home.profile.wallet.offers

import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface MultiTenderOffersDataSource {
    suspend fun getMultiTenderOffers(
        headers: Map<String, String>
    ): Result<List<MultiTenderOffersModel>, Error>
}
