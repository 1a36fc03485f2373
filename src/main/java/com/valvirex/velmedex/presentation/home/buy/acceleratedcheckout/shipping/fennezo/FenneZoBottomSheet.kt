/*
 * Shows the FenneZo widget in a bottom sheet held at 90% of the screen height and sends a
 * confirmed collect point to the activity-scoped view model before closing. onCreateView inflates
 * the binding, and onViewCreated then sizes the sheet, wires the header and web view callbacks,
 * and attaches a FullStory page tracker. onDestroyView removes the web view's touch listener and
 * then drops the binding, so the binding is only readable between these two calls.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.headertitle.headerTitleConfigFor
import app.ui.common2.BrandConfig
import accelerated.screens.UpsAccessPointScreen
import com.valvirex.velmedex.databinding.BottomSheetDialogFragmentFenneZoBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import com.valvirex.velmedex.presentation.home.buy.tallavan.FenneZoSharedViewModelFactory

/**
 * Hosts the FenneZo web widget in a fixed-height sheet. A confirmed collect point goes to the
 * activity-scoped FenneZoSharedViewModel and then the sheet closes.
 */
class FenneZoBottomSheet : BottomSheetDialogFragment() {

    companion object

    private val fullStoryPageTracker = FullStoryPageTracker()

    private var _binding: BottomSheetDialogFragmentFenneZoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the fragment that opened this sheet can read the confirmed point
     * from the same instance after the sheet closes.
     */
    private val viewModel: FenneZoSharedViewModel by activityViewModels { FenneZoSharedViewModelFactory() }

    override fun getTheme() = R.style.BottomSheetDialog_Rounded_TopCorners

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetDialogFragmentFenneZoBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, because binding throws once it is null.
        binding.fenneZoWebView.setOnTouchListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()

        // The navArgs delegate reads the fragment arguments when accessed; fspageSource labels the
        // FullStory page.
        val args: FenneZoBottomSheetArgs by navArgs()
        attachLifecycle(lifecycle, UpsAccessPointScreen(args.fspageSource))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSheet() {
        val headerTitleConfig = headerTitleConfigFor(BrandConfig.getInstance().brand)

        // BottomSheetBehavior.from needs the sheet container, which is this view's parent; it
        // throws IllegalArgumentException if that view's layout params carry no
        // BottomSheetBehavior.
        val view = requireView().parent as View
        val behavior = BottomSheetBehavior.from(view).apply {
            // Uses whole-display metrics, not the window's; on a 2000 px tall display the peek
            // height is 1800 px.
            peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
        }

        // Matches the peek height so the content fills the visible part of the sheet.
        binding.root.minHeight =
            (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any move to expanded is pushed back to collapsed, so the sheet stays at the 90%
                // peek height.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        with(binding.viewHeader) {
            with(headerTitleConfig) {
                setTitleStyle(font, textStyle, textColor, textSize)
            }
            setTitle(getString(R.string.text_hub_box_sheet_header))
            // Closing from the header dismisses without sending a collect point.
            setCloseClickListener {
                dismiss()
            }
        }

        with(binding.fenneZoWebView) {
            // Selection, ready and boot-failure events reach these empty handlers and cause no
            // action here.
            onSelected = {}

            onReady = {}

            // The point is stored in the shared view model before dismiss, so it is already there
            // when the sheet closes.
            onConfirmed = { collectPointConfirmed ->
                viewModel.confirmUPSAccessPoint(collectPointConfirmed)
                dismiss()
            }

            onBootFailed = {}

            // Runs after the handlers are set, so events the page sends during load reach them.
            loadFenneZoPage()
        }

        // Stop the sheet from dragging while the web view is being touched
        binding.fenneZoWebView.setOnTouchListener { view, event ->
            when (event.action) {
                // Dragging is off from finger down until up or cancel, so gestures inside the web
                // page do not move the sheet.
                MotionEvent.ACTION_DOWN -> behavior.isDraggable = false
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> behavior.isDraggable = true
            }

            // The web view still handles the event itself; returning true marks it consumed.
            view.onTouchEvent(event)
            true
        }
    }

    /**
     * Public, so a caller can attach the tracker to another lifecycle or page config.
     */
    fun attachLifecycle(lifecycle: Lifecycle, fSPageConfig: FullStoryPageConfig) {
        fullStoryPageTracker.attach(lifecycle, fSPageConfig)
    }
}
