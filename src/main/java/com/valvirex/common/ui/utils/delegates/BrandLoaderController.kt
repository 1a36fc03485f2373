/*
 * Contract for a loader that is bound to one container once, then shown and hidden.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.ViewGroup

interface BrandLoaderController {
    fun attachLoader(viewGroup: ViewGroup)
    fun showLoader()
    fun hideLoader()
}
