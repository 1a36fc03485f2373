/*
 * Fetches the user's value center wallet from the remote service. The call goes through the
 * inherited makeCall, so callers receive a Result holding either a WalletResponse or an Error.
 */
package com.valvirex.velmedex.framework.shared.wallet

import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterRemoteDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.framework.home.profile.wallet.valuecenter.ValueCenterService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class ValueCenterRemoteDataSourceImpl(private val valueCenterService: ValueCenterService) : ErrorHandlerDataSource(), ValueCenterRemoteDataSource {

    /**
     * The service call object is built here and handed to makeCall from ErrorHandlerDataSource,
     * which produces the Result. This method is not suspend.
     */
    override fun getUserValueCenter(): Result<WalletResponse, Error> = makeCall(valueCenterService.getUserValueCenter())
}
