/*
 * Two singleton markers, start and end, closed for exhaustive when checks.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.models

sealed class OnLoadTime {
    object OnLoadTimeStart : OnLoadTime()
    object OnLoadTimeEnd : OnLoadTime()
}
