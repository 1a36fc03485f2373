/*
 * Forwards app bar state changes to a ProductListFragment, asking it to raise its header only
 * while the bar is collapsed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.listener

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import com.valvirex.velmedex.presentation.utils.listener.AppBarLayoutStateChangedListener
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

class OnAppBarOffsetChangedListener(productListFragment: ProductListFragment) :
    AppBarLayoutStateChangedListener() {

    /**
     * The fragment is held weakly so that the listener does not keep it reachable after it is
     * gone.
     */
    private val productListFragmentRef = WeakReference(productListFragment)

    override fun onStateChanged(appBarLayout: AppBarLayout, state: ToolbarState) {
        val fragment = productListFragmentRef.get()
        // Any state other than COLLAPSED passes false, and a collected fragment turns the call
        // into a no-op.
        fragment?.toggleElevatedHeaderState(state == ToolbarState.COLLAPSED)
    }
}
