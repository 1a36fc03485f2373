/*
 * Contract for loading multi-tender offers with a caller-supplied headers map, emitting either the
 * offer list or an Error.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.offers

import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface MultiTenderOffersRepository {

    fun getMultiTenderOffers(headers: HashMap<String, String>): Flow<Result<List<MultiTenderOffersModel>, Error>>
}
