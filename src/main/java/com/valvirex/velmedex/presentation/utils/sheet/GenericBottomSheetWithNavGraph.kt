/*
 * Shows a Material bottom-sheet dialog that hosts its own navigation graph, picked through nav
 * arguments. onCreateView inflates the binding, takes the NavController from the child
 * NavHostFragment, installs the graph and sizes the host container. onViewCreated then configures
 * the dialog's behavior and expands the sheet. Collapsing the sheet dismisses the dialog, so the
 * sheet is either expanded or gone.
 */
package com.valvirex.velmedex.presentation.utils.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.databinding.FragmentBottomSheetGenericWithNavBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenericBottomSheetWithNavGraph : BottomSheetDialogFragment() {

    /**
     * Holds the navigation arguments read below: the graph resource ID and the full-screen flag.
     */
    private val viewModel: GenericBottomSheetWithNavGraphArgs by navArgs()
    private lateinit var navController: NavController
    private var binding by autoCleared<FragmentBottomSheetGenericWithNavBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentBottomSheetGenericWithNavBinding.inflate(inflater).apply {
        binding = this
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.bottom_sheet_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(viewModel.navGraphResourceId)
        bottomSheetNavHost.layoutParams.height = if (viewModel.forceFullScreen) {
            // Full screen uses the display height in pixels, for example 2400 on a 2400-pixel-tall
            // screen. MATCH_PARENT is used only when no context is attached.
            context?.resources?.displayMetrics?.heightPixels ?: ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        expandSheet(view)
    }

    /**
     * Configures the bottom sheet behavior for drag and dismissal support.
     */
    private fun setupBottomSheet() {
        // If the dialog is not a BottomSheetDialog, behavior is null and all of this setup is
        // skipped.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior

        behavior?.apply {
            // Allow dragging
            isDraggable = true
            // A zero peek height means the collapsed state shows nothing, and the callback below
            // turns that state into a dismissal.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // No-op
                }
            })
        }
    }

    /**
     * Expands the bottom sheet that contains the given view.
     */
    private fun expandSheet(view: View) {
        // The sheet container is the view's parent. BottomSheetBehavior.from throws if that parent
        // has no BottomSheetBehavior attached.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
