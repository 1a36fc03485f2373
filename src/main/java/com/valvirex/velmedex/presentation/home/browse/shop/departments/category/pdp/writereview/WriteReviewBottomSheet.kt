package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetWriteReviewBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.PowerReviewDataSourceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.account.AccountLocalDataSourceDelegate
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import app.core2.AppGraph
import com.valvirex.velmedex.framework.utils.Brand
import app.beltato.BeltatoTracker
import app.beltato.BeltatoTracker2
import app.dravanix.FragmentRoute
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import app.navargs.ProductWriteReviewViewModel
import app.pdp.data.ReviewDataHolder
import app.pdp.data.WriteReviewFormSource
import app.pdp.data.WriteReviewTemplateSource
import app.productdata.ProductReviewsRepositoryImpl
import app.productdata.WriteReviewApi
import app.profile.session.SessionIdProvider
import app.reviews.ZalraRiaTracker
import app.ui.common2.BrandConfig
import app.writereview.WriteReviewBottomSheetArgs
import reviewapi.ArrangementModel
import ui.AccountUseCase

/**
 * Hosts the write-review flow in a single container: star rating first, then the form on Idle,
 * then the success screen on Closed.
 */
class WriteReviewBottomSheet : BottomSheetDialogFragment() ,BeltatoTracker by BeltatoTracker2() {

    private lateinit var binding: BottomSheetWriteReviewBinding
    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val config by lazy { AppConfig.getOrCreate(requireContext()) }
    private val dataSource by lazy {
        ProductReviewsRepositoryImpl(
            PowerReviewDataSourceImpl(
                config.getWriteReviewRetrofit().create(WriteReviewApi::class.java),
                config.getArrangementRetrofit().create(ArrangementModel::class.java),
                config.getReviewSettings(),
                BrandConfig.getInstance().brand
            )
        )
    }
    private val args by navArgs<WriteReviewBottomSheetArgs>()
    /**
     * The factory runs only when this fragment has no stored ProductWriteReviewViewModel;
     * otherwise the existing instance and its state are returned.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ProductWriteReviewViewModel(
                    WriteReviewTemplateSource(dataSource),
                    ReviewDataHolder(dataSource),
                    WriteReviewFormSource(dataSource),
                    reviewSnippetCoordinator,
                    config.getReviewOptions(),
                    ZalraRiaTracker(config.getAnalytics())
                ) as T
            }
        }).get(ProductWriteReviewViewModel::class.java)
    }

    // Once set, the form is no longer opened when the sheet returns to idle
    private var reviewSubmitted = false

    private val repository by lazy {
        AppGraph.getInstance().getSessionRepository()
    }

    private val reviewSnippetCoordinator by lazy {
        AccountUseCase(
            AccountLocalDataSourceDelegate(
                AccountLocalDataSourceImpl(
                    VelmedexDatabase.getDatabase(requireContext()),
                    AccountMapper()
                )
            ),
            SessionIdProvider(repository)
    )}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetWriteReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not just on first display.
        onTrackPage(requireContext(), "Write A Review", PageKind.OTHER, FragmentRoute.WRITE_REVIEW_BOTTOM_SHEET_FRAGMENT.path, restrictionState = RestrictionMode.RESTRICTED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        applyBackground()
        // Observers are bound to the view lifecycle so they are dropped with the view and
        // re-registered when it is recreated.
        initObservers()
        showStarRating()
        setupNavigation(requireActivity(), findNavController())
    }

    private fun setupBottomSheet(view: View) {
        // Sized to the full physical display height so the sheet content fills the screen rather
        // than wrapping its children.
        binding.coordinatorLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        val layoutParams = binding.fragmentReviews.layoutParams
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        // The behavior lives on the sheet's parent container, which exists only once the view is
        // attached, so this runs in onViewCreated.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // Opens fully expanded instead of stopping at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun applyBackground() {
        val bgDrawable = if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            R.drawable.background_bottom_sheet_write_review_br
        } else {
            R.drawable.background_bottom_sheet_write_review
        }
        binding.coordinatorLayout.setBackgroundResource(bgDrawable)
    }

    private fun initObservers() {
        viewModel.getTemplateState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProductWriteReviewViewModel.UiState.Failure -> {
                    // A failed template load marks the flow as done, so a later Idle state never
                    // opens the form.
                    reviewSubmitted = true
                }
                is ProductWriteReviewViewModel.UiState.Loading -> {

                }
                is ProductWriteReviewViewModel.UiState.Success -> {

                }
            }
        })
        viewModel.getSheetState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProductWriteReviewViewModel.FormState.Idle -> {
                    // Idle can be delivered again (for example when observation restarts), and
                    // this flag decides whether it reopens the form.
                    if(!reviewSubmitted) {
                        showWriteReviewForm()
                    }
                }
                is ProductWriteReviewViewModel.FormState.Open -> {
                    // Open returns to the product detail screen for the current theme; passing
                    // false keeps that destination on the stack and removes only what sits above
                    // it.
                    if(config.isDarkModeEnabled()) {
                        findNavController().popBackStack(
                            R.id.product_detail_dark_dest, false
                        )
                    } else {
                        findNavController().popBackStack(
                            R.id.product_detail_dest, false
                        )
                    }
                }
                is ProductWriteReviewViewModel.FormState.Closed -> {
                    showSuccessScreen()
                }
            }
        })
    }

    private fun showStarRating() {
        childFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentReviews.id, StarRatingFragment.newInstance(
                    args.productTitle,
                    args.productImageUrl,
                    args.productId,
                    args.styleId
                )
            )
            setReorderingAllowed(true)
            // Each step goes on the child back stack, so back returns to the previous step in the
            // sheet.
            addToBackStack(null)
        }.commit()
    }

    /**
     * Reads the star rating from the view model at the moment the form is shown, so it carries the
     * rating chosen in the previous step.
     */
    private fun showWriteReviewForm() {
        childFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentReviews.id, WriteReviewFormFragment.newInstance(
                    args.productTitle,
                    args.productImageUrl,
                    viewModel.getStarRating(),
                    args.productId,
                    args.styleId
                )
            )
            setReorderingAllowed(true)
            addToBackStack(null)
        }.commit()
    }

    private fun showSuccessScreen() {
        childFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentReviews.id,
                WriteReviewSuccessFragment.newInstance(
                    args.productTitle,
                    args.productImageUrl,
                    viewModel.getStarRating(),
                    args.productId
                )
            )
            setReorderingAllowed(true)
            addToBackStack(null)
        }.commit()
    }


}
