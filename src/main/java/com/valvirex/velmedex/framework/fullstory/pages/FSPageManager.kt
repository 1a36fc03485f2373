/*
 * Contract for binding a tracked page to a lifecycle and updating its properties.
 */
package com.valvirex.velmedex.framework.fullstory.pages

import androidx.lifecycle.Lifecycle

interface FSPageManager {
    fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig)
    fun updateFSPageProperties(properties: Map<String, Any?>)
}
