/*
 * The last step of the write-review sheet: the submitted review's product and rating, and the way
 * back to shopping.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.databinding.LayoutWriteReviewSuccessBinding

class WriteReviewSuccessFragment : Fragment() {

    private var _binding: LayoutWriteReviewSuccessBinding? = null
    /**
     * Valid only while the view exists, since onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutWriteReviewSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title is shown. If the title key is absent, getString returns null and the text
        // is left empty.
        binding.titleText.text = requireArguments().getString(ARG_PRODUCT_TITLE)
        // The close icon and the continue button both pop the back stack, so they leave the same
        // way.
        binding.closeImage.setOnClickListener { findNavController().popBackStack() }
        binding.continueShoppingButton.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_PRODUCT_TITLE = "productTitle"
        private const val ARG_PRODUCT_IMAGE_URL = "productImageUrl"
        private const val ARG_RATING = "rating"
        private const val ARG_PRODUCT_ID = "productId"

        /**
         * Arguments go into a bundle rather than constructor fields, so they survive when the
         * system recreates the fragment. The keys must match the ones onViewCreated reads.
         */
        fun newInstance(productTitle: String, productImageUrl: String, rating: Int, productId: String) =
            WriteReviewSuccessFragment().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_TITLE to productTitle, ARG_PRODUCT_IMAGE_URL to productImageUrl,
                    ARG_RATING to rating, ARG_PRODUCT_ID to productId
                )
            }
    }
}
