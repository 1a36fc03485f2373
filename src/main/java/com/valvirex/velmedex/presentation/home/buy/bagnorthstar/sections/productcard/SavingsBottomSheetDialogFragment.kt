/*
 * Shows a savings breakdown in a rounded bottom sheet: a total formatted as currency above a list
 * of saving entries, both taken from navigation arguments. setupBottomSheet runs from
 * onViewCreated once the binding exists, and it wires the header, the list and the sheet behavior.
 * One ConstraintSet, cloned from the sheet layout, is shared by a posted measurement step and a
 * BottomSheetCallback. Each of these edits the list's height constraint and reapplies the set. The
 * posted step decides whether the list overflows; if it does not, it clears isExpandedEnabled, and
 * any later expansion snaps back to collapsed.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.BottomSheetSavingsBinding
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ext.formatCurrency
import app.headertitle.headerTitleConfigFor
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard.adapter.SavingsAdapter

internal class SavingsBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding unwraps it with !!, so
     * reading it outside that window throws.
     */
    private var binding: BottomSheetSavingsBinding? = null
    /**
     * Navigation arguments for this sheet; savings supplies both the total amount and the list
     * items.
     */
    private val viewModel: SavingsBottomSheetDialogFragmentArgs by navArgs()

    private val viewBinding: BottomSheetSavingsBinding
        get() = binding!!

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_TopCorners
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSavingsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
    }

    /**
     * Returns true when some item lies outside the visible range. With 10 items, first visible 0
     * and last visible 6, the check 6 < 9 gives true. Before layout, or with no items, both
     * positions are RecyclerView.NO_POSITION (-1), so the result is false. That is why the first
     * call is posted.
     */
    private fun isListScrollable(): Boolean {
        val layoutManager = viewBinding.savingsRecyclerView.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Check if there are more items than what's visible
        val hasMoreItems = firstVisibleItemPosition > 0 || lastVisibleItemPosition < itemCount - 1

        return hasMoreItems
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBottomSheet() {
        // The fragment view's parent is the sheet container that carries the BottomSheetBehavior;
        // BottomSheetBehavior.from throws if it does not.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val headerConfig = headerTitleConfigFor(BrandConfig.default.brand)

        // Shared by the posted block and the callback below. Every constrainHeight call mutates
        // this one set, so each later applyTo also carries the earlier changes.
        val constraintSet = ConstraintSet()
        // Captured by both closures. It is cleared once the list is found to fit, which stops the
        // collapsed handler from resetting the list height.
        var isExpandedEnabled = true

        viewBinding.let { binding ->
            constraintSet.clone(binding.clSavingsBottomSheet)

            binding.viewHeader.apply {
                setTitleStyle(
                    headerConfig.font,
                    headerConfig.textStyle,
                    headerConfig.textColor,
                    headerConfig.textSize
                )
                setTitle(getString(R.string.text_my_bag_north_star_savings))
                setCloseClickListener {
                    dismiss()
                }
            }

            binding.totalSavingsAmount.text = viewModel.savings.savingsValue.formatCurrency()
            binding.savingsRecyclerView.apply {
                adapter = SavingsAdapter().apply { submitList(viewModel.savings.saving) }

                addItemDecoration(
                    SpaceDecorator(
                        resources.getDimension(R.dimen.margin_all_8).toInt(),
                        0,
                        false
                    )
                )

                // Intercept touch events on the list
                setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Disable the behavior so that the scroll take precedence
                            behavior.isDraggable = false
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            // Re-enable the behavior
                            behavior.isDraggable = true
                        }
                    }
                    // Let the RecyclerView handle the touch event
                    onTouchEvent(event)
                    // The event was already passed to the list's own onTouchEvent above, so it is
                    // reported as handled.
                    true
                }
            }

            // Post to wait for RecyclerView to be measured
            binding.savingsRecyclerView.post {
                if (isListScrollable()) {
                    // An overflowing list lets the root grow to the full display height and lets
                    // the list fill its constraints; a list that fits keeps its wrapped height.
                    viewBinding.rootContainer.setMinHeight(Resources.getSystem().displayMetrics.heightPixels)
                    constraintSet.apply {
                        constrainHeight(
                            binding.savingsRecyclerView.id,
                            ConstraintSet.MATCH_CONSTRAINT
                        )
                    }
                } else {
                    isExpandedEnabled = false
                    constraintSet.apply {
                        constrainHeight(
                            binding.savingsRecyclerView.id,
                            ConstraintSet.WRAP_CONTENT
                        )
                    }
                }

                constraintSet.applyTo(binding.clSavingsBottomSheet)
            }

            // Set the initial peek height of the bottom sheet
            behavior.peekHeight =
                resources.getDimension(R.dimen.savings_bottom_sheet_height).toInt()

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // On expansion, an overflowing list first wraps its content. After that
                        // layout settles, it is capped to the space left in the sheet. A list that
                        // fits sends the sheet back to collapsed instead.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (isListScrollable()) {
                                constraintSet.apply {
                                    constrainHeight(
                                        binding.savingsRecyclerView.id,
                                        ConstraintSet.WRAP_CONTENT
                                    )
                                }

                                TransitionManager.beginDelayedTransition(binding.clSavingsBottomSheet)
                                constraintSet.applyTo(binding.clSavingsBottomSheet)

                                binding.savingsRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                                    object : ViewTreeObserver.OnGlobalLayoutListener {
                                        override fun onGlobalLayout() {
                                            // Removing itself on the first callback makes the
                                            // measurement run once per expansion, not on every
                                            // later layout.
                                            binding.savingsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                                                this
                                            )

                                            val padding =
                                                resources.getDimension(R.dimen.dimen_all_16).toInt()

                                            val totalSavingsLabelMarginBottom =
                                                resources
                                                    .getDimension(com.paypal.pyplcheckout.R.dimen.margin_32x)
                                                    .toInt()

                                            // Heights are in pixels. With the layout at 1200,
                                            // header 100 and padding 48, dialogHeight is 1052.
                                            // With label 60 and margin 96, availableExpandedHeight
                                            // is 896. A list of 1000 plus the 60 label exceeds
                                            // 1052, so the list is capped at 896.
                                            val dialogHeight =
                                                binding.clSavingsBottomSheet.height -
                                                    binding.viewHeader.height -
                                                    padding

                                            val availableExpandedHeight =
                                                dialogHeight -
                                                    binding.totalSavingsLabel.height -
                                                    totalSavingsLabelMarginBottom

                                            if (binding.savingsRecyclerView.height + binding.totalSavingsLabel.height > dialogHeight) {
                                                constraintSet.apply {
                                                    constrainHeight(
                                                        binding.savingsRecyclerView.id,
                                                        availableExpandedHeight
                                                    )
                                                }

                                                TransitionManager.beginDelayedTransition(binding.clSavingsBottomSheet)
                                                constraintSet.applyTo(binding.clSavingsBottomSheet)
                                            }
                                        }
                                    }
                                )
                            } else {
                                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (isExpandedEnabled) {
                                constraintSet.apply {
                                    // 0 is ConstraintSet.MATCH_CONSTRAINT, so collapsing returns
                                    // the list to filling its constraints, as the posted step set
                                    // for an overflowing list.
                                    constrainHeight(binding.savingsRecyclerView.id, 0)
                                }

                                TransitionManager.beginDelayedTransition(binding.clSavingsBottomSheet)
                                constraintSet.applyTo(binding.clSavingsBottomSheet)
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still set, because viewBinding would throw
        // once binding is nulled.
        viewBinding.savingsRecyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }
}
