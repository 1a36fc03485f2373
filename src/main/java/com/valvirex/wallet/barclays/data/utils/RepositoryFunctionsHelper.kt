package com.valvirex.wallet.barclays.data.utils

import app.result.Failure
import com.valvirex.wallet.barclays.domain.utils.error.Error

/**
 * Helper function to get an [Failure] with [Error.Unknown] after an [Throwable]
 */
fun getUnknownFailure(throwable: Throwable): Failure<Error.Unknown> =
    Failure(Error.Unknown(throwable = throwable))
