/*
 * Contract for binding a loader to a view group, then showing, hiding and releasing it.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import android.view.ViewGroup

interface BrandLoaderController {
    fun attachLoader(viewGroup: ViewGroup)
    fun destroyLoader()
    fun hideLoader()
    fun showLoader()
}
