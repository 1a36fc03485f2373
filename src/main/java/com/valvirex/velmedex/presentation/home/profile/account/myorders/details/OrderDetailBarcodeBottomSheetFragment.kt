/*
 * Shows an order id as a CODE_128 barcode in a bottom sheet that opens fully expanded and
 * dismisses itself when dragged down to collapsed or hidden. onCreate sets the sheet theme and
 * reads the id from the ORDER_ID argument. onViewCreated first sets up the sheet behavior, then
 * fills the toolbar and id text and registers a one-shot layout listener. That listener waits for
 * the image view to be laid out, because the bitmap size comes from the view's width, then calls
 * back into the fragment to encode the id and set the image. The brand, read lazily, picks the
 * toolbar title font and color.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.ui.common2.BrandConfig
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.databinding.BottomSheetFragmentOrderDetailsBarcodeBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.setToolbarTitle
import extensions.setToolbarTitleColor
import com.valvirex.velmedex.framework.utils.toolbarTitleTextColorByBrand
import com.google.zxing.MultiFormatWriter
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Bottom sheet to display barcode of the given order id
 */
class OrderDetailBarcodeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and only read from onViewCreated onward.
     */
    private var binding: BottomSheetFragmentOrderDetailsBarcodeBinding by autoCleared()

    /**
     * Resolved on first access through the nested CurrentBrandProvider, which takes precedence
     * over the top-level object of the same name inside this class.
     */
    private val currentBrand: Brand by lazy(CurrentBrandProvider)
    /**
     * Stays empty when arguments or the ORDER_ID key are missing, and is then passed to the
     * encoder as is.
     */
    private var orderId: String = ""

    companion object {
        private val TAG = OrderDetailBarcodeBottomSheetFragment::class.java.simpleName

        fun getTag(): String = TAG
    }

    /**
     * Depends on the view already having a width, so it is called only from GlobalLayoutListener
     * after layout.
     */
    private fun createBarcodeBitmap(orderId: String, view: View): Bitmap {
        val encoder = MultiFormatWriter()

        val width = view.width
        // Height keeps a fixed ratio to width, e.g. a 1000 px wide view gives (1000 *
        // 0.216).toInt() = 216 px.
        val height: Int = (width * 0.216).toInt()

        val matrix = encoder.encode(orderId, BarcodeFormat.CODE_128, width, height)
        return BarcodeEncoder().createBitmap(matrix)
    }

    private fun setupBottomSheet() {
        val dialog = dialog

        // Only a BottomSheetDialog has a behavior to configure; any other dialog is left
        // unchanged.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            if (behavior != null) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, newState: Int) {
                        // Any drag down to a collapsed or hidden state closes the whole fragment
                        // rather than leaving a partly visible sheet.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                            newState == BottomSheetBehavior.STATE_HIDDEN
                        ) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // No ops
                    }
                })
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            val toolbarString = getString(R.string.text_barcode_toolbar_title)
            this@OrderDetailBarcodeBottomSheetFragment.setToolbarTitle(
                toolbar,
                toolbarString,
                isUpperCaseToolbarTitle = false
            )
            // Passes true only when the current brand is BananaRepublic.
            toolbar.setToolbarTitleFont(currentBrand == Brand.BananaRepublic)
            this@OrderDetailBarcodeBottomSheetFragment.setToolbarTitleColor(
                toolbar,
                currentBrand.toolbarTitleTextColorByBrand
            )

            toolbar.elevation = 0f
            textOrderId.text = getString(R.string.text_barcode_order_id, orderId)

            // To get width value, view must be rendered
            val treeObserver = imageBarCode.viewTreeObserver
            // The listener keeps references to the image view and this fragment so it can build
            // the bitmap once layout has given the view a size.
            val listener = GlobalLayoutListener(imageBarCode, this@OrderDetailBarcodeBottomSheetFragment)
            treeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is created, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val args = arguments
        if (args != null) {
            // A missing key falls back to an empty id.
            orderId = args.getString("ORDER_ID") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetFragmentOrderDetailsBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
        setupToolbar()
    }

    /**
     * Provides the current Brand
     */
    internal object CurrentBrandProvider : () -> Brand {
        /**
         * Reads the brand from the BrandConfig singleton on each call.
         */
        override fun invoke(): Brand = BrandConfig.instance().brand
    }

    /**
     * As a nested class it can reach the fragment's private orderId and createBarcodeBitmap
     * through the passed reference.
     */
    class GlobalLayoutListener(private val imageView: ImageView, private val fragment: OrderDetailBarcodeBottomSheetFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Unregisters before doing any work, so the barcode is built at most once and not
            // again on later layout passes.
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // If the width is still zero nothing is drawn, and because the listener is already
            // removed there is no later retry.
            if (imageView.measuredWidth > 0) {
                val orderId = fragment.orderId
                val bitmap = fragment.createBarcodeBitmap(orderId, imageView)
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
