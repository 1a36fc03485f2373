/*
 * Shows a bottom sheet for barcode scanner errors, built with view binding. The binding is created
 * in onCreateView, used in onViewCreated to set the title and wire the close button, and cleared
 * in onDestroyView. Because of that order, binding may only be read between those two callbacks.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.BottomSheetBarcodeErrorBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BarcodeErrorBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetBarcodeErrorBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The brand is read once, on first access, and kept for this fragment's lifetime.
     */
    private val currentBrand by lazy { BrandManager.INSTANCE.currentBrand }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetBarcodeErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only for Athleta is the error title turned into title case; other brands keep the
        // layout's own title.
        if (currentBrand == Brand.Athleta) {
            context?.getString(R.string.barcode_scanner_error_title)?.toTitleCase()?.let {
                binding.bottomSheetTitle.text = it
            }
        }
        binding.bottomSheetCloseButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
