/*
 * Pairs an Error with the retry action to run for it.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import com.valvirex.wallet.barclays.domain.utils.error.Error

class ErrorEvent(val error: Error, val retryAction: () -> Unit)
