package com.valvirex.velmedex.presentation.error

import com.valvirex.common.utils.domain.Error

/**
 * An error for the error screen, with the action its retry button runs.
 */
class ErrorEvent(val error: Error, val retryAction: () -> Unit)
