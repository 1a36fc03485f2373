/*
 * Converts any caught throwable into the domain's generic unknown failure. Before returning, it
 * records a breadcrumb on GapEventTracker that combines an optional prefix with the throwable's
 * message.
 */
package com.valvirex.wallet.authentication.data.utils

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb

/**
 * This is the default prefix. With it, the breadcrumb text begins with a single space and then the
 * throwable's message.
 */
private const val EMPTY = ""

/**
 * Returns a [Failure] with a [Error.Unknown] that includes the given throwable.
 *
 * This function logs an event breadcrumb with the provided message and throwable's message,
 * and returns a new [Failure] containing an [Error.Unknown] with the given throwable.
 *
 * @param throwable The exception or error to be included in the failure.
 * @param message An optional prefix message to be logged before the throwable's message.
 * @return A [Failure] containing an [Error.Unknown] with the provided throwable.
 */
fun getTrackerUnknownFailure(throwable: Throwable, message: String = EMPTY): Failure<com.valvirex.common.utils.domain.Error> {
    // String templates render a null message as the text null, so the prefix "Login" with a
    // message-less throwable logs "Login null".
    GapEventTracker.eventBreadcrumb("$message ${throwable.message}")
    return Failure(Error.Unknown(throwable = throwable))
}
