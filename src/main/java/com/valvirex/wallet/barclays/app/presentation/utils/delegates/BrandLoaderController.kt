/*
 * Declares an inline loader. It is attached to a container, then shown and hidden, and
 * destroyLoader releases the views.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.view.ViewGroup

interface BrandLoaderController {
    fun attachLoader(viewGroup: ViewGroup)
    fun destroyLoader()
    fun showLoader()
    fun hideLoader()
}
