/*
 * Shows a bottom sheet in which the shopper picks a shipping speed for the current checkout. The
 * activity-scoped CheckoutSharedViewModel supplies checkout data to a fragment-scoped
 * EditShippingMethodViewModel, which turns it into a list of ChooserItem rows. A child
 * ChooserListFragment displays those rows. When a row is tapped, the old selection's flag is
 * cleared and the new one is set, the choice goes back to the shared view model, and the sheet
 * closes. The view model must exist before observers that feed it are registered, so setup in
 * onViewCreated has to run before onViewStateRestored.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.databinding.BottomSheetEditShippingMethodBinding
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.EditShippingMethodFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.mapper.ShippingMethodsUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel.EditShippingMethodViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.extension.getHeaderTitleCheckoutConfig
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.shared.NoScreenCapture
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.utils.extensions.invisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("TooManyFunctions")
class EditShippingMethodBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    NoScreenCapture, BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl() {

    /**
     * Non-null only from onCreateView until onDestroyView; the getter below throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: BottomSheetEditShippingMethodBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in initViewModels during onViewCreated. onViewStateRestored reads it, and that
     * callback runs after onViewCreated, so the property is always set by then.
     */
    private lateinit var viewModel: EditShippingMethodViewModel
    /**
     * Scoped to the host activity, so it holds the same checkout state that other checkout screens
     * use. The chosen method is also written back to it.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()

    /**
     * Latest list pushed to the chooser; findInitialSelectedPosition reads it, so it throws if
     * read before the first list has arrived.
     */
    private lateinit var items: List<ChooserItem>

    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEditShippingMethodBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // The parent of the inflated view is the sheet container. Setting the peek height to the
        // full display height makes the sheet open at full size instead of a partial peek.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        setupBottomSheetRoundedAppearance(binding.root)
        initUiElements()
        setupActionBar()
        initViewModels()
        initObservers()
        initFSPageManager(lifecycle, EditShippingMethodFSPage)
    }

    /**
     * Checkout observation starts here, after initObservers has already subscribed to the list.
     * Any list emitted from initWithCheckout therefore reaches initOrUpdateCardChooserList.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initCheckoutSharedViewModelObservers()
        initErrorObservers(
            listOf(
                viewModel,
                checkoutSharedViewModel
            ),
            viewLifecycleOwner
        )
    }

    private fun initUiElements() {
        attachLoader(binding.loaderLayout.root)
    }

    private fun setupActionBar() {
        // Header font, style, colour and size come from the current brand's checkout title
        // configuration.
        with(getHeaderTitleCheckoutConfig(BrandManager.INSTANCE.currentBrand)){
            BrandManager.INSTANCE.currentBrand
            binding.viewHeader.setTitleStyle(
                font = font,
                textStyle = textStyle,
                textColor = textColor,
                textSize = textSize
            )
        }
        with(binding.viewHeader) {
            setCloseClickListener { dismiss() }
            setTitle(getString(R.string.text_checkout_shipping_speed))
        }
        binding.divider.invisible()
    }

    /**
     * Resolved only when the factory below first runs, which happens while the fragment is
     * attached.
     */
    private val editShippingMethodContext by lazy { requireContext() }
    private fun initViewModels() {
        // The factory is called only when this fragment's ViewModelStore has no
        // EditShippingMethodViewModel yet. Later lookups return the stored instance together with
        // the mapper it was built with.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                EditShippingMethodViewModel(
                    ShippingMethodsUiMapper(
                        context = editShippingMethodContext,
                        spannableWrapper = SpannableStringBuilderWrapper()
                    )
                ) as U
        })[EditShippingMethodViewModel::class.java]
    }

    private fun initObservers() {
        viewModel.onShowShippingMethodsList
            .observe(viewLifecycleOwner) { initOrUpdateCardChooserList(shippingMethods = it) }
    }

    private fun initCheckoutSharedViewModelObservers() {
        checkoutSharedViewModel.getCheckoutLiveData()
            .observe(viewLifecycleOwner) { checkout -> viewModel.initWithCheckout(checkout) }
    }

    // -----------------------------------------------------------------
    // ChooserListFragment
    @VisibleForTesting
    internal fun initOrUpdateCardChooserList(shippingMethods: List<ChooserItem>) {
        items = shippingMethods
        val chooserFragment = childFragmentManager.findFragmentById(binding.shippingMethodList.id)
        // On the first list no ChooserListFragment sits in the container, so one is created and
        // its selection listener is wired. Later lists are handed to the existing instance instead
        // of replacing it.
        if (chooserFragment !is ChooserListFragment) {
            childFragmentManager.commit {
                replace(
                    binding.shippingMethodList.id,
                    ChooserListFragment
                        .newInstance(items)
                        .also { chooserListFragment ->
                            chooserListFragment.setOnShippingMethodPositionSelectedListener { position ->
                                onShippingMethodPositionSelected(position)
                            }
                        }
                )
            }
        } else {
            chooserFragment.submitList(shippingMethods)
        }
    }

    /**
     * Index of the first shipping-method row whose selected flag is true, or -1 when none is. For
     * example, items [A(false), B(true), C(false)] gives 1.
     */
    private fun findInitialSelectedPosition(): Int = items
        .indexOfFirst { item -> (item as? ChooserItem.ChooserItemShippingMethod)?.selected ?: false }

    // Called when a new item is selected
    @VisibleForTesting
    internal fun onShippingMethodPositionSelected(position: Int) {
        // The safe cast makes a tap do nothing when the container does not hold a
        // ChooserListFragment.
        val chooserFragment = childFragmentManager
            .findFragmentById(binding.shippingMethodList.id)
            .let { it as? ChooserListFragment }
        chooserFragment?.let {
            // Clearing comes before setting. If the tapped row is already the selected one, it is
            // first cleared and then set again, so it ends up selected.
            unselectCurrentShippingMethodPosition(it)
            selectNewShippingMethodPosition(it, position)
        }
    }

    private fun unselectCurrentShippingMethodPosition(chooserFragment: ChooserListFragment) {
        val position = findInitialSelectedPosition()
        if (position < 0) return
        (chooserFragment.adapter.currentList[position] as? ChooserItem.ChooserItemShippingMethod)
            ?.let { it.selected = false }
        // The flag is changed on the existing item object rather than through a new list. The
        // adapter is therefore told directly to redraw that row.
        chooserFragment.adapter.notifyItemChanged(position)
    }

    /**
     * Mark new item as selected
     */
    private fun selectNewShippingMethodPosition(chooserFragment: ChooserListFragment, position: Int) {
        (chooserFragment.adapter.currentList[position] as? ChooserItem.ChooserItemShippingMethod)
            .also { shippingMethod ->
                shippingMethod?.selected = true
                // If the row at this position is not a shipping method, shippingMethod is null.
                // Nothing is marked, but null is still passed on to the shared view model.
                chooserFragment.adapter.notifyItemChanged(position)
                // The shared view model receives the choice before the sheet closes on the next
                // step.
                onUpdatedShippingMethod(shippingMethod)
            }

        // Close the full screen
        dismiss()
    }

    // Called when the shipping method has been updated
    private fun onUpdatedShippingMethod(shippingMethod: ChooserItem.ChooserItemShippingMethod?) {
        checkoutSharedViewModel.updateSelectedShippingMethod(shippingMethod)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep references to the destroyed view
        // hierarchy.
        _binding = null
    }
}
