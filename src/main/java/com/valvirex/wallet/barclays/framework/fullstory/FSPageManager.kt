/*
 * Contract for binding a FullStory page to a lifecycle and later updating its properties.
 */
package com.valvirex.wallet.barclays.framework.fullstory

import androidx.lifecycle.Lifecycle

interface FSPageManager {
    fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig)
    fun updateFSPageProperties(properties: Map<String, Any>)
}
