/*
 * Hosts the add-address form inside a draggable, fully expanded bottom sheet dialog. On view
 * creation it caches the dialog, registers itself with a KeyboardVisibilityObserver built on the
 * binding, expands the sheet and, on first creation only, adds an AddressAddFragment into the
 * fragmentAddress container. The keyboard callbacks resize that container against the display
 * height. onDestroyView unregisters the sheet callback and stops the observer.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.add

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.databinding.BottomSheetAddShippingAddressBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.common2.KeyboardVisibilityObserver

class AddressAddBottomSheetFragment :
    BottomSheetDialogFragment(),
    KeyboardVisibilityObserver.KeyboardListener {

    private var binding: BottomSheetAddShippingAddressBinding by autoCleared()
    private var bindingDelegate: KeyboardVisibilityObserver<BottomSheetAddShippingAddressBinding>? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Height of the whole physical display in pixels, read from system resources rather than from
     * this window; it is the container's base height.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Lazy, so adding and removing use the very same instance, because removeBottomSheetCallback
     * only detaches the object that was added.
     */
    private val bottomSheetCallback: DismissOnHideCallback by lazy { DismissOnHideCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAddShippingAddressBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach the callback and stop the observer here so neither reaches a view that is gone.
        bottomSheetDialog?.behavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetDialog = null
        bindingDelegate?.stopObserving()
        bindingDelegate = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast yields null for any other dialog type, and then configureBottomSheet
        // changes nothing.
        bottomSheetDialog = dialog as? BottomSheetDialog
        initViewBinding()
        configureBottomSheet()
        expandSheet(view)
        // Skipped on recreation, when the child fragment manager restores the form itself; adding
        // again would stack a second copy.
        if (savedInstanceState == null) addAddressFragment()
    }

    private fun initViewBinding() {
        bindingDelegate = KeyboardVisibilityObserver(binding).apply {
            setListener(this@AddressAddBottomSheetFragment)
            startObserving()
        }
    }

    private fun configureBottomSheet() {
        bottomSheetDialog?.behavior?.apply {
            isDraggable = true
            // With a peek height of 0, DismissOnHideCallback treats STATE_COLLAPSED as hidden and
            // dismisses the dialog.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun expandSheet(view: View) {
        val sheet = view.parent as View
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun addAddressFragment() {
        childFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            add(
                binding.fragmentAddress.id,
                AddressAddFragment().apply {
                    arguments = bundleOf("isAddAddressBottomSheet" to true)
                }
            )
            setReorderingAllowed(true)
            commit()
        }
    }

    override fun onKeyboardShown() {
        bindingDelegate?.let { delegate ->
            with(binding.fragmentAddress) {
                updateLayoutParams {
                    // Grows the container by half the keyboard height so the form can scroll above
                    // it; e.g. a 2000 px screen and an 800 px keyboard give 2000 + 400 = 2400 px.
                    height = screenHeight + (delegate.getKeyboardHeight() / 2)
                }
            }
        }
    }

    override fun onKeyboardHidden() {
        with(binding.fragmentAddress) {
            updateLayoutParams {
                height = screenHeight
            }
        }
        // Posted so the reset to the top runs on a later pass, after the layout request from the
        // height change.
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollY = 0
        }
    }
}
