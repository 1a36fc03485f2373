/*
 * Runs subclass-supplied content inside a draggable, fully expanded bottom sheet dialog. onCreate
 * sets the dialog style, onCreateView inflates the shared layout, and onViewCreated sets up the
 * sheet behavior, expands it, then adds createContentFragment() into frameLayout through
 * childFragmentManager. Later screens go through replaceFragment, and each one is pushed onto the
 * child back stack. The binding exists only between onCreateView and onDestroyView, so getBinding
 * and both fragment methods must be called within that window.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.databinding.BarclaysGenericBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BarclaysBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: BarclaysGenericBottomSheetBinding? = null

    private fun configureBottomSheet() {
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.let { bottomBehavior ->
            bottomBehavior.isDraggable = true
            // A peek height of 0 makes the collapsed position fully hidden, which is why the
            // callback below treats collapsing as closing.
            bottomBehavior.peekHeight = 0
            bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // With a peek height of 0 the collapsed state is out of sight, so close the sheet.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    private fun expandBottomSheet(view: View) {
        // The sheet behavior is attached to the container that holds this view, not to the view
        // itself, so it is looked up on the parent.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    abstract fun createContentFragment(): Fragment

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            add(getBinding().frameLayout.id, fragment)
            setReorderingAllowed(true)
        }.commit()
    }

    fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            // Replacing on the back stack lets a back press restore the previous content fragment.
            replace(getBinding().frameLayout.id, fragment)
            setReorderingAllowed(true)
        }.commit()
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    protected fun getBinding(): BarclaysGenericBottomSheetBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BarclaysGenericBottomSheetBinding.inflateWithParent(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomSheet()
        expandBottomSheet(view)
        // This runs after the view exists, so frameLayout's id can host the child fragment.
        addFragment(createContentFragment())
    }
}
