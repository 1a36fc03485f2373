/*
 * Shows the fit-and-size tab of a product detail screen and turns size-guide taps into navigation.
 * When the view is created, the product model is read from the fragment arguments and passed to
 * the inherited detail view model, and the tab title and underlined size-guide link are filled in.
 * After the activity is created, a SizeGuideViewModel is built and observed. An emitted chart id
 * navigates to the size guide, while a not-found signal opens a dialog. Error triggers from that
 * view model run through an ErrorRetryQueue, and retry and release forward to that queue.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import product.adapters.ProductDetailTabsAdapter.ProductTab
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide.SizeGuideDialogFragment
import com.valvirex.mobile.bananarepublic.R
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ext.underline
import sizeguide.SizeGuideViewModel

class ProductFitAndSizeTabFragment : ProductInfoTabDarkFragment(), ErrorHandlingHost {
    /**
     * Holds the error handler and the observed triggers; every ErrorHandlingHost call in this
     * class is forwarded to it.
     */
    private val errorTriggerDelegate = ErrorRetryQueue()
    private val currentBrand by lazy { BrandConfig.instance.brand }
    /**
     * Null when the argument is missing or is not a ProductDetailModel, because the safe cast
     * returns null on a mismatch.
     */
    private val productDetail by lazy { arguments?.getSerializable("PRODUCT_EXTRA") as? ProductDetailModel? }
    /**
     * Assigned in onActivityCreated, which runs after onViewCreated. The click listener reads it
     * only when the link is tapped.
     */
    private lateinit var viewModel: SizeGuideViewModel

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        errorTriggerDelegate.setErrorHandler(errorHandler)
    }

    fun observeErrorTriggers(errorTriggerViewModelList: List<ErrorTrigger>, lifecycleOwner: LifecycleOwner) {
        errorTriggerDelegate.observeTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    override fun retry() {
        errorTriggerDelegate.retry()
    }

    override fun release() {
        errorTriggerDelegate.release()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        initObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailViewModel.setProductModel(productDetail)
        bindSizeGuideSection()
    }

    private fun bindSizeGuideSection() {
        with(binding) {
            tabTitle.text = detailViewModel.getTabTitle(position = ProductTab.FIT_AND_SIZE.position)
            txtSizeGuide.showView()
            txtSizeGuide.text = getString(R.string.size_guide).underline
            txtSizeGuide.setDebouncedClickListener {
                viewModel.handleSizeChartId(productDetail?.sizeChartId)
            }

            // Style products show the extra section and refresh the tab title when the style changes
            if (detailViewModel.getProductMode() == "STYLE") {
                styleContainer.root.showView()
                detailViewModel.styleLiveData.observe(viewLifecycleOwner) {
                    binding.tabTitle.text = tabTitle(position = ProductTab.FIT_AND_SIZE.position)
                }
            } else {
                styleContainer.root.hideView()
            }
        }
    }

    private fun initObservers() {
        // Each emitted chart id navigates to the size guide along with the current brand code.
        viewModel.sizeChartId.observe(viewLifecycleOwner) { sizeChartId ->
            this.findNavController().navigate(
                ProductDetailDarkDirections.createSizeGuideAction(
                    sizeChartId, currentBrand.brandCode
                )
            )

        }
        viewModel.sizeChartNotFound.observe(viewLifecycleOwner) {
            SizeGuideDialogFragment.newInstance().show(childFragmentManager, null)
        }

        // Registers the size-guide view model as an error trigger, observed against the view
        // lifecycle.
        observeErrorTriggers(
            listOf(viewModel),
            viewLifecycleOwner
        )
    }

    private fun initViewModel() {
        viewModel = SizeGuideViewModel()
    }
}
