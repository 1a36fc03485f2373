/*
 * Declares one non-suspending call that returns the user's WalletResponse inside a Result with a
 * nullable Error.
 */
package com.valvirex.velmedex.data.home.profile.wallet

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ValueCenterRemoteDataSource {
    fun getUserValueCenter(): Result<WalletResponse, Error>
}
