/*
 * Shows a bottom sheet that hosts an AddressEditFragment as a child and passes it addressId and
 * address from the sheet's own arguments. onCreateView inflates the binding first. onStart then
 * configures the sheet's behavior, adds the child fragment and stretches the root to the display
 * height. Both steps read the binding, so they need the view to exist.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.address.args.EditAddressBottomSheetFragmentArgs
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.databinding.FragmentEditAddressBottomSheetBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditAddressBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily on first access from the bundle the supplier below returns, so reading it
     * throws IllegalStateException if the sheet has no arguments.
     */
    private val viewModel: EditAddressBottomSheetFragmentArgs by NavArgsLazy(
        EditAddressBottomSheetFragmentArgs::class,
        BottomSheetArgumentsSupplier(this)
    )

    private var binding: FragmentEditAddressBottomSheetBinding by autoCleared()

    //region Override methods
    override fun getTheme() = R.style.BottomSheetDialog_Rounded_TopCorners

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentEditAddressBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog exists, so the BottomSheetDialog cast in
        // configureBottomSheet can succeed.
        configureBottomSheet()
        showAddressEditFragment()
    }
    //endregion

    //region Private methods
    private fun configureBottomSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = true
            // With a peek height of 0, a collapsed sheet shows nothing, so the callback below
            // treats collapsing as closing.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }
            })
        }
    }

    private fun applyFullScreenLayout() {
        val layoutParams = binding.root.layoutParams
        val constraintSet = ConstraintSet()
        // For example, on a display 2400 pixels tall the root becomes 2400 pixels high, so the
        // expanded sheet fills the screen.
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.root.layoutParams = layoutParams
        constraintSet.p(binding.root)
        constraintSet.v(binding.fragmentContainer.id, 0)
        constraintSet.i(binding.root)
    }

    private fun showAddressEditFragment() {
        val childFragmentManager = childFragmentManager.beginTransaction()
        childFragmentManager.i(null)
        childFragmentManager.b(
            binding.fragmentContainer.id,
            AddressEditFragment().apply {
                // Reading these values triggers the lazy argument parse declared above.
                arguments = bundleOf(
                    "addressId" to viewModel.addressId,
                    "address" to viewModel.address
                )
            }
        )
        childFragmentManager.k()
        applyFullScreenLayout()
    }
    //endregion

    private class BottomSheetArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
        /**
         * Fails fast, naming the fragment, rather than handing NavArgsLazy a null bundle.
         */
        override fun invoke() =
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
