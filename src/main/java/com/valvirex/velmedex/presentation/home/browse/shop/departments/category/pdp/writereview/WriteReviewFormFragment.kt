/*
 * The form step of the write-review sheet: the style's review form from PowerReviews, listed
 * through WriteReviewFormAdapter, with the rating of the first step. Submitting sends the form
 * with each edited field's value; once it is taken, the sheet moves on to the success step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.databinding.LayoutWriteReviewFormBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel.ApiStatus
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel.FragmentStates

private const val QUERY_AT_START = 0
private const val DEFAULT_RATING = 0

class WriteReviewFormFragment : Fragment() {

    private var _binding: LayoutWriteReviewFormBinding? = null
    private val binding get() = _binding!!

    /** The sheet's view model, which the sheet created before adding this step. */
    private val viewModel by lazy { ViewModelProvider(requireParentFragment())[ProductWriteReviewViewModel::class.java] }

    private val mappers = WriteReviewUiMappers()

    /** The fields as the shopper last edited them, by key. */
    private val editedFields = mutableMapOf<String, WriteReviewField>()

    private val styleId get() = requireArguments().getString(ARG_STYLE_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutWriteReviewFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textBottomSheetProductName.text = requireArguments().getString(ARG_PRODUCT_TITLE)
        binding.ratingReviews.rating = requireArguments().getInt(ARG_RATING, DEFAULT_RATING).toFloat()
        binding.recForms.layoutManager = LinearLayoutManager(requireContext())
        binding.imageClose.setOnClickListener { findNavController().popBackStack() }
        binding.btnSubmitForm.setOnClickListener { submit() }
        viewModel.writeReviewFetchFieldsApiStatus.observe(viewLifecycleOwner) { status ->
            showLoader(status is ApiStatus.Loading)
            if (status is ApiStatus.Success) showForm(status.data as WriteReviewTemplate)
        }
        viewModel.writeReviewSubmitFormApiStatus.observe(viewLifecycleOwner) { status ->
            showLoader(status is ApiStatus.Loading)
            if (status is ApiStatus.Success && viewModel.writeReviewFragmentStates.value == FragmentStates.WriteReviewFormState) {
                viewModel.updateFragmentState(FragmentStates.WriteReviewDisplayState)
            }
        }
        if (viewModel.getCurrentTemplateData() == null) viewModel.getProductWriteReviewTemplate(styleId)
    }

    private fun showLoader(show: Boolean) {
        binding.loaderLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The name and email of a signed-in shopper fill their fields. */
    private fun showForm(template: WriteReviewTemplate) {
        val keep = { field: WriteReviewField -> field.key?.let { editedFields[it] = field }; Unit }
        binding.recForms.adapter = WriteReviewFormAdapter(viewModel.getUserName(), viewModel.email, keep, keep, keep).apply {
            submitList(mappers.toRecyclerViewListFormFields(template.fields))
        }
        binding.recForms.scrollToPosition(QUERY_AT_START)
    }

    /** The form as fetched, with the first step's rating and the edited fields' values. */
    private fun submit() {
        val template = viewModel.getCurrentTemplateData() ?: return
        val fields = template.fields.orEmpty().map { field ->
            if (field.key == FIELD_KEY_RATING) {
                mappers.getRatingField(template.fields, viewModel.getCurrentRating()) ?: field
            } else {
                editedFields[field.key] ?: field
            }
        }
        viewModel.postWriteReviewForm(styleId, template.copy(fields = fields))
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
        private const val ARG_STYLE_ID = "styleId"

        fun newInstance(productTitle: String, productImageUrl: String, rating: Int, productId: String, styleId: String) =
            WriteReviewFormFragment().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_TITLE to productTitle, ARG_PRODUCT_IMAGE_URL to productImageUrl, ARG_RATING to rating,
                    ARG_PRODUCT_ID to productId, ARG_STYLE_ID to styleId
                )
            }
    }
}
