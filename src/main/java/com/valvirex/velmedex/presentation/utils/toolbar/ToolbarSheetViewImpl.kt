/*
 * Sets up the toolbar of a screen shown inside a bottom sheet. It styles the toolbar for the
 * current brand, adds a top margin on newer API levels, and makes the navigation button pop the
 * sheet's own back stack, dismissing the sheet when nothing is left to pop. The toolbar is kept in
 * a lateinit field, so initToolbarSheetView must run before the margin helper or the lifecycle
 * callback touch it. The instance observes the fragment's lifecycle and cleans up on ON_DESTROY.
 */
package com.valvirex.velmedex.presentation.utils.toolbar

import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.changeToolbarTitleColor
import com.valvirex.velmedex.common.extensions.setUpFragmentToolBar
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.toolbar.GapToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.valvirex.velmedex.framework.utils.toolbarTitleTextColorByBrand

class ToolbarSheetViewImpl : ToolbarSheetView, LifecycleEventObserver {

    private lateinit var toolbar: GapToolbar
    /**
     * The brand is resolved once, on first use during setup, and reused afterwards.
     */
    private val currentBrand: Brand by lazy { BrandManager.INSTANCE.currentBrand }

    override fun initToolbarSheetView(toolbar: GapToolbar, fragment: Fragment, toolbarTitle: String) {
        // The toolbar must be stored before adjustTopMargin below, because that helper reads this
        // field.
        this.toolbar = toolbar
        // Observing the lifecycle lets onStateChanged drop the click listener, which captures the
        // fragment, when the fragment is destroyed.
        fragment.lifecycle.addObserver(this)

        with(fragment) {
            resources.adjustTopMargin()

            setUpFragmentToolBar(toolbar as Toolbar, toolbarTitle)
            changeToolbarTitleColor(toolbar, currentBrand.toolbarTitleTextColorByBrand)
            // The special title font is turned on only for BananaRepublic.
            toolbar.setToolbarTitleFont(currentBrand == Brand.BananaRepublic)
            toolbar.setNavigationOnClickListener {
                val navController = findNavController()
                val popped =
                    if (navController is NavHostController) {
                        // A NavHostController pops through the NewRelic NavigationController
                        // wrapper, and any other controller pops directly; both return false when
                        // nothing could be popped.
                        NavigationController.popBackStack(navController)
                    } else {
                        navController.popBackStack()
                    }

                // Nothing left to pop inside the sheet's graph, so close the hosting bottom sheet
                if (!popped) {
                    (parentFragment?.parentFragment as BottomSheetDialogFragment).dismiss()
                }
            }
            // The sheet toolbar is drawn flat, with no shadow.
            toolbar.elevation = 0F
        }
    }

    /**
     * Adjust top margin based on SDK version.
     */
    private fun Resources.adjustTopMargin() {
        // The margin is applied only on API 35 and above; older versions keep the layout's margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val paramsHW = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            paramsHW.topMargin = this.getDimensionPixelSize(R.dimen.margin_30)
            // The params are reassigned instead of only mutated, because setting layoutParams is
            // what makes the view lay out again with the new margin.
            toolbar.layoutParams = paramsHW
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Destroy is the only event handled: clearing the listener and removing the observer
            // means nothing holds the fragment after it dies.
            Lifecycle.Event.ON_DESTROY -> {
                toolbar.setNavigationOnClickListener(null)
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
