/*
 * Forwards the captured OOSBannerData to the callback's onOOSBannerDataReady. The scope is never
 * read, so the callback runs directly in the coroutine that invokes this task.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerCallback
import com.valvirex.velmedex.presentation.home.buy.bag.model.OOSBannerData
import kotlinx.coroutines.CoroutineScope

internal class UpdateOOSBannerTask(private val callback: BannerCallback, private val data: OOSBannerData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callback.onOOSBannerDataReady(data)
    }
}
