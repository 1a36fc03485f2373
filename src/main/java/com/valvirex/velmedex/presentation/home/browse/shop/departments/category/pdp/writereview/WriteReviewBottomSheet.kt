/*
 * Presents the product review flow as a full-height bottom sheet that shows one child step
 * fragment at a time inside a single container. A ProductWriteReviewViewModel scoped to this sheet
 * holds the current step as LiveData. The sheet observes that state and builds the matching step
 * from the navigation arguments, and later steps also get the rating kept in the view model. On
 * first view creation the state is seeded with the star rating step, so the flow moves on only
 * when the view model's state is updated. Height and expansion are set in onStart, after the
 * dialog has attached the view.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.BottomSheetWriteReviewBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductWriteReviewTemplateUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.WriteReviewStarRatingUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.WriteReviewSubmitFormUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel.FragmentStates
import com.valvirex.velmedex.presentation.home.browse.writeareview.WriteAReviewEventAnalyticsImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Hosts the write-review flow in a single container: star rating first, then the form, then the
 * success screen, as the shared view model's fragment state says.
 */
class WriteReviewBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetWriteReviewBinding
    /**
     * Supplies product title, image URL, product ID and style ID to every step, except that the
     * success step gets no style ID.
     */
    private val args by navArgs<WriteReviewBottomSheetArgs>()
    /**
     * The factory runs only when this fragment has no stored ProductWriteReviewViewModel;
     * otherwise the existing instance and its state are returned. The steps read it from here.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Read once and passed to all three review use cases.
                val repository = RepositoryInjection.productReviewsRepository
                @Suppress("UNCHECKED_CAST")
                return ProductWriteReviewViewModel(
                    ProductWriteReviewTemplateUseCase(repository),
                    WriteReviewStarRatingUseCase(repository),
                    WriteReviewSubmitFormUseCase(repository),
                    UseCasesInjection.accountUseCase,
                    FrameworkInjection.personalizationService,
                    BaseInjection.appContainer.iovationManager,
                    WriteAReviewEventAnalyticsImpl(FrameworkInjection.analyticsService)
                ) as T
            }
        }).get(ProductWriteReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, for the theme to apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetWriteReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackground()
        initObservers()
        // The state is null only when the view model is new. After a configuration change the view
        // model is retained, so the observer redelivers its state instead of the flow being reset
        // to the first step.
        if (viewModel.writeReviewFragmentStates.value == null) {
            viewModel.updateFragmentState(FragmentStates.StarRatingState)
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet's parent container exists only once the dialog shows the view.
        (view?.parent as? View)?.let { setupBottomSheet(it) }
    }

    private fun setupBottomSheet(parent: View) {
        // Uses the full physical display height so the sheet covers the screen. Together with the
        // expanded state below, the sheet opens fully instead of at its peek height.
        binding.coordinatorLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        val layoutParams = binding.fragmentReviews.layoutParams
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun applyBackground() {
        // Banana Republic gets its own drawable, and every other brand uses the default one.
        val bgDrawable = if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            R.drawable.background_bottom_sheet_write_review_br
        } else {
            R.drawable.background_bottom_sheet_write_review
        }
        binding.coordinatorLayout.setBackgroundResource(bgDrawable)
    }

    private fun initObservers() {
        // The observer is tied to the view's lifecycle, so each new view re-subscribes and at once
        // receives the current state. showStep relies on this to skip a redundant replace.
        viewModel.writeReviewFragmentStates.observe(viewLifecycleOwner, Observer {
            when (it) {
                is FragmentStates.StarRatingState -> showStarRating()
                is FragmentStates.WriteReviewFormState -> showWriteReviewForm()
                is FragmentStates.WriteReviewDisplayState -> showSuccessScreen()
                // The LiveData value is nullable, and nothing is shown until a state arrives.
                null -> Unit
            }
        })
    }

    private fun showStarRating() = showStep(
        StarRatingFragment.newInstance(args.productTitle, args.productImageUrl, args.productId, args.styleId)
    )

    /**
     * The rating is read from the view model at this moment, so the value chosen in the star step
     * reaches the form.
     */
    private fun showWriteReviewForm() = showStep(
        WriteReviewFormFragment.newInstance(
            args.productTitle, args.productImageUrl, viewModel.getCurrentRating(), args.productId, args.styleId
        )
    )

    /**
     * The success step receives the same stored rating as the form.
     */
    private fun showSuccessScreen() = showStep(
        WriteReviewSuccessFragment.newInstance(
            args.productTitle, args.productImageUrl, viewModel.getCurrentRating(), args.productId
        )
    )

    /** A step already shown (the state delivered again to a new view) is kept. */
    private fun showStep(step: Fragment) {
        // Only the class is compared, so a new instance of the step already shown is dropped even
        // if its arguments differ.
        if (childFragmentManager.findFragmentById(binding.fragmentReviews.id)?.javaClass == step.javaClass) return
        childFragmentManager.beginTransaction().apply {
            replace(binding.fragmentReviews.id, step)
            setReorderingAllowed(true)
            // Each step is pushed onto the child back stack without a name.
            addToBackStack(null)
        }.commit()
    }
}
