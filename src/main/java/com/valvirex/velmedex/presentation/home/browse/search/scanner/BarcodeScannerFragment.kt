/*
 * The barcode scanner screen (barcodeScannerFragment). The camera is a device: this screen binds no
 * camera source, and a code reaches the view model through the manual entry dialog (image_enter_code).
 * A code found in the catalogue opens its product page; an unknown code shows the error sheet, or,
 * sent with the Enter key, its message in the dialog, which stays open.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.velmedex.data.home.browse.search.ProductAvailabilityRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentBarcodeScannerBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.home.browse.search.ProductAvailabilityUseCase
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.search.productavailability.ProductAvailabilityDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.search.productavailability.ProductAvailabilityService
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val PRODUCT_ID_LENGTH = 9

private const val BOTTOM_SHEET_TAG = "BarcodeErrorBottomSheet"

private const val REQUEST_CAMERA_PERMISSION = 109

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

private const val US_MARKET = "US"

class BarcodeScannerFragment : Fragment() {

    private var _binding: FragmentBarcodeScannerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: BarcodeScannerViewModel by viewModels {
        viewModelFactory {
            initializer {
                val service = BaseInjection.appContainer.gapNetworkClient.create(ProductAvailabilityService::class.java)
                BarcodeScannerViewModel(
                    ProductAvailabilityUseCase(ProductAvailabilityRepositoryImpl(ProductAvailabilityDataSourceImpl(service, ""))),
                    plpFeatureFlagHelper = ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
                )
            }
        }
    }

    private val enterBarcodeDialog = EnterBarcodeNumberDialogFactory()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBarcodeScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageEnterCode.setOnClickListener {
            enterBarcodeDialog.buildDialog(requireContext()) { checkProductAvailability(it) }
            enterBarcodeDialog.showDialog()
        }
        viewModel.getProductAvailabilityCapiLiveData().observe(viewLifecycleOwner) { onProductAvailability(it) }
    }

    private fun checkProductAvailability(code: String) {
        viewModel.onLoadingProductAvailability()
        viewModel.checkProductAvailability(code)
    }

    /**
     * The card's online SKU number starts with the product's style-colour id.
     */
    private fun onProductAvailability(model: ProductAvailabilityCapiModel?) {
        val sku = model?.cards?.values?.firstOrNull()?.card_info?.alternate_ids?.online_legacy_sku_number
        if (sku == null) {
            viewModel.onErrorProductAvailability()
            if (enterBarcodeDialog.isShowing()) {
                enterBarcodeDialog.showErrorDialog(getString(BrandManager.INSTANCE.currentBrand.getBrandUINameResource()))
            } else {
                BarcodeErrorBottomSheet().show(childFragmentManager, BOTTOM_SHEET_TAG)
            }
            return
        }
        // The Enter key leaves the entry dialog open for a not-found message; a found product closes it.
        if (enterBarcodeDialog.isShowing()) enterBarcodeDialog.closeDialog()
        findNavController().safeNavigate(
            BarcodeScannerFragmentDirections.actionBarcodeScannerFragmentToProductDetailDest(
                productId = sku.take(PRODUCT_ID_LENGTH)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
