/*
 * One-shot layout listener: on the first global layout pass after it is registered, it unregisters
 * itself and then moves input and accessibility focus to the given ConstraintLayout.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.listener

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.utils.extensions.performAccessibilityFocus
import java.lang.ref.WeakReference

class OnGlobalLayoutProductListListener(productListFragment: ConstraintLayout) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val productListFragmentRef: WeakReference<ConstraintLayout>

    override fun onGlobalLayout() {
        // If the view was already collected, this returns without unregistering and without
        // focusing.
        val productListFragment = productListFragmentRef.get() ?: return
        val observer = productListFragment.viewTreeObserver
        // Unregistering comes before focusing, so later layout passes do not pull focus back
        // again.
        observer.removeOnGlobalLayoutListener(this)
        productListFragment.requestFocus()
        productListFragment.performAccessibilityFocus()
    }

    init {
        productListFragmentRef = WeakReference(productListFragment)
    }
}
