/*
 * Forwards app bar collapse to a product list fragment, marking its toolbar and header collapsed;
 * other states change nothing.
 */
package app.productlist.listeners

import app.appbar.AppBarStateListener
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

class ProductListAppBarListener(productListFragment: ProductListFragment) : AppBarStateListener() {

    private val fragmentRef = WeakReference(productListFragment)

    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
        // The reference is weak, so once the fragment is gone, state changes are ignored rather
        // than keeping it alive.
        fragmentRef.get()?.let { fragment ->
            if (state == AppBarState.COLLAPSED) {
                fragment.setToolbarCollapsed(true)
                fragment.setHeaderCollapsed(true)
            }
        }
    }
}
