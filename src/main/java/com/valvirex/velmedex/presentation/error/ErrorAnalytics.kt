/*
 * Reports that an error screen was shown.
 */
package com.valvirex.velmedex.presentation.error

import com.valvirex.common.utils.domain.Error

interface ErrorAnalytics {
    fun trackErrorStateViewed(error: Error)
}
