/*
 * Shows color swatch images in a row that pages with left and right arrows when there are more
 * colors than fit. The current page is a SwatchPosition held in a LiveData. resetState picks Start
 * (all colors fit, no arrows) or Empty (the first page), and the arrow handlers compute the next
 * Middle or End page. An observer registered while the view is attached rebuilds the row for each
 * new state. firstIndex must match the page being drawn, because highlighting and click results
 * add it to the row index. Arrow clicks slide the row and notify up to two listeners, and swatch
 * clicks move the highlight and report the list index.
 */
package com.valvirex.common.ui.view.swatches

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.forEach
import androidx.core.view.setPadding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.valvirex.common.ui.databinding.ColorSwatchViewBinding
import com.valvirex.common.ui.view.swatches.SwatchPosition.Empty
import com.valvirex.common.ui.view.swatches.SwatchPosition.End
import com.valvirex.common.ui.view.swatches.SwatchPosition.Middle
import com.valvirex.common.ui.view.swatches.SwatchPosition.Single
import com.valvirex.common.ui.view.swatches.SwatchPosition.Start
import app.ext.setMarginsDp
import app.ext.valueOrDefault
import app.ui.extensions2.loadImage
import app.ui.model.ArrowDirection
import app.ui.model.ColorSwatchModel
import app.ui.model.GridLayout
import uiresources.R

class ColorSwatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStylesRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStylesRes) {

    /**
     * Inflated on first use and attached to this layout; refreshSwatches is the first reader.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        ColorSwatchViewBinding.inflate(inflater, this, true)
    }

    private lateinit var colorSwatches: List<ColorSwatchModel>
    /**
     * Transition for the next redraw. It is null after a reset, which makes TransitionManager fall
     * back to its default transition.
     */
    private var slide: Slide? = null
    /**
     * Row slots per page, shared between swatches and arrows: 4 for the double grid and 9 for the
     * single grid.
     */
    private var visibleCount = DOUBLE_GRID_VISIBLE_ITEMS
    /**
     * List index of the first swatch on the current page.
     */
    private var firstIndex = 0
    private var selectedIndex = 0

    /**
     * Single draws nothing. Start, Empty, Middle and End are set only after colors exist, which is
     * why refreshSwatches reads colorSwatches unchecked in those branches.
     */
    private val swatchState = MutableLiveData<SwatchPosition>(
        Single
    )

    private var onAnyArrowClick: (() -> Unit)? = null
    private var onLeftArrowClick: (() -> Unit)? = null
    private var onRightArrowClick: (() -> Unit)? = null
    private var onColorSelected: ((Int) -> Unit)? = null

    private val stateObserver = Observer<SwatchPosition> { refreshSwatches() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever delivers the current state right away, so attaching redraws the page,
        // including colors set while detached.
        swatchState.observeForever(stateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach keeps the LiveData from holding this view after it
        // leaves the window.
        swatchState.removeObserver(stateObserver)
    }

    /**
     * Sets the color swatches to display.
     *
     * @param colors The list of [ColorSwatchModel] to display.
     */
    fun setColors(colors: List<ColorSwatchModel>) {
        // Copied into a new list, so later changes to the caller's list do not change what is
        // drawn.
        colorSwatches = colors.toMutableList()
        resetState()
    }

    /**
     * Sets listener to be called when any left or right arrow is clicked.
     *
     * @param onAnyArrow The function to be called when any arrow is clicked.
     */
    fun setOnAnyArrowClickListener(onAnyArrow: () -> Unit){
        onAnyArrowClick = onAnyArrow
    }

    /**
     * Sets listener to be called when left arrow is clicked.
     *
     * @param onLeftArrow The function to be called when left arrow is clicked.
     */
    fun setOnLeftArrowClickListener(onLeftArrow: () -> Unit){
        onLeftArrowClick = onLeftArrow
    }

    /**
     * Sets listener to be called when right arrow is clicked.
     *
     * @param onRightArrow The function to be called when right arrow is clicked.
     */
    fun setOnRightArrowClickListener(onRightArrow: () -> Unit){
        onRightArrowClick = onRightArrow
    }

    /**
     * Sets listener to be called when a color is selected.
     *
     * @param onSelection The function to be called when a color is selected.
     */
    fun setOnColorSelectedListener(onSelection: (selectedIndex: Int) -> Unit){
        onColorSelected = onSelection
    }

    /**
     * Sets the grid layout size for the color swatches.
     *
     * @param singleGrid If true, set the grid layout size to single, otherwise double.
     */
    fun setSingleGridEnabled(singleGrid: Boolean) {
        setGridSize(if (singleGrid) GridLayout.SINGLE_GRID else GridLayout.DOUBLE_GRID)
    }

    private fun setGridSize(size: GridLayout) {
        visibleCount = when (size) {
            GridLayout.SINGLE_GRID -> SINGLE_GRID_VISIBLE_ITEMS
            GridLayout.DOUBLE_GRID -> DOUBLE_GRID_VISIBLE_ITEMS
        }
        resetState()
    }

    private fun resetState() {
        firstIndex = 0
        slide = null

        // Up to visibleCount swatches fit with no arrows (Start). More than that opens the paged
        // layout on Empty. Before setColors there is nothing to lay out; setColors resets again.
        if (!::colorSwatches.isInitialized) return
        // With 4 slots, 4 colors give Start and 5 give Empty. An empty list also gives Start,
        // which draws nothing.
        swatchState.value = when (colorSwatches.size) {
            in 0..visibleCount -> Start
            else -> Empty
        }
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun refreshSwatches() {
        binding.swatchLayout.removeAllViews()

        // Recomputed on every redraw, so after paging, the highlight follows the models'
        // isSelected flags rather than an earlier click.
        selectedIndex = if (::colorSwatches.isInitialized) {
            colorSwatches.indexOfFirst { it.isSelected }.takeUnless { it < 0 }.valueOrDefault(0)
        } else {
            0
        }

        when (val state = swatchState.value) {
            Single -> selectedIndex = 0
            Start -> addSwatchViews(colorSwatches)

            // First page: visibleCount - 1 swatches, then a right arrow. With 4 slots and 10
            // colors, that is swatches 0 to 2 followed by the arrow.
            Empty -> {
                firstIndex = 0
                addSwatchViews(colorSwatches.take(visibleCount - 1))
                binding.swatchLayout.addView(createArrowView(ArrowDirection.ARROW_RIGHT))
            }

            is Middle -> {
                // Two slots go to arrows, which leaves visibleCount - 2 swatches. Middle(3) with 4
                // slots shows indices 3 and 4 between the arrows.
                addSwatchViews(colorSwatches.subList(state.startPosition, state.startPosition + visibleCount - 2))
                binding.swatchLayout.addView(createArrowView(ArrowDirection.ARROW_LEFT), 0)
                binding.swatchLayout.addView(createArrowView(ArrowDirection.ARROW_RIGHT))
            }

            is End -> {
                // Last page: End(3) on 10 colors sets firstIndex to 7 and shows swatches 7 to 9
                // after a left arrow.
                firstIndex = colorSwatches.size - state.remainingPositions
                addSwatchViews(colorSwatches.takeLast(state.remainingPositions))
                binding.swatchLayout.addView(createArrowView(ArrowDirection.ARROW_LEFT), 0)
            }

            else -> {}
        }
    }

    private fun addSwatchViews(colors: List<ColorSwatchModel>) {
        // Called before the swatches are added so their appearance animates with the chosen slide.
        TransitionManager.beginDelayedTransition(binding.swatchLayout, slide)

        for (index in colors.indices) {
            val colorSwatch = colors[index]
            createSwatchView(colorSwatch.url, index).apply {
                contentDescription = colorSwatch.label
            }.also {
                binding.swatchLayout.addView(it)
            }
        }
    }

    private fun createSwatchView(url: String, index: Int, margin: Int = DEFAULT_MARGIN): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(IMAGE_PX_MARGIN), dpToPx(IMAGE_PX_MARGIN))
            setPadding(dpToPx(INNER_IMAGE_PX_MARGIN))

            // A swatch that opens the row (index 0 in Start or Empty) gets no left margin. On
            // Middle and End pages a left arrow comes first, so every swatch gets both margins.
            when (swatchState.value) {
                is Start, is Empty -> when (index) {
                    0 -> {
                        setMarginsDp(rightMarginDp = margin)
                    }

                    else -> setMarginsDp(leftMarginDp = margin, rightMarginDp = margin)
                }

                else -> setMarginsDp(leftMarginDp = margin, rightMarginDp = margin)
            }

            loadImage(url)

            // firstIndex + index turns a row position into a list index. firstIndex must already
            // hold the page's start, which the scroll handlers and the End branch set before
            // drawing.
            if (firstIndex + index == selectedIndex) {
                setBackgroundResource(R.drawable.swatch_selected_border_background)
            }
            // The listener is called on every click, even when the swatch was already selected.
            setOnClickListener { view ->
                selectSwatch(view, firstIndex + index)
                onColorSelected?.invoke(selectedIndex)
            }
        }
    }

    private fun createArrowView(orientation: ArrowDirection, margin: Int = DEFAULT_MARGIN): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(ARROW_PX_MARGIN), dpToPx(ARROW_PX_MARGIN))
            setPadding(dpToPx(INNER_ARROW_PX_MARGIN))

            // The left arrow opens the row, so it gets only a right margin; the right arrow gets
            // both.
            when (orientation) {
                ArrowDirection.ARROW_LEFT -> {
                    setMarginsDp(rightMarginDp = margin)
                    setImageResource(R.drawable.ic_arrow_circle_left)
                    setOnClickListener { scrollLeft() }
                }

                ArrowDirection.ARROW_RIGHT -> {
                    setMarginsDp(leftMarginDp = margin, rightMarginDp = margin)
                    setImageResource(R.drawable.ic_arrow_circle_right)
                    setOnClickListener { scrollRight() }
                }
            }
        }
    }

    private fun notifyArrowClick(side: ArrowDirection) {
        // The any-arrow listener always runs before the side-specific one.
        onAnyArrowClick?.invoke()

        when (side) {
            ArrowDirection.ARROW_LEFT -> onLeftArrowClick?.invoke()
            ArrowDirection.ARROW_RIGHT -> onRightArrowClick?.invoke()
        }
    }

    private fun scrollLeft() {
        // Set before the state change so the redraw that the observer triggers uses this
        // direction.
        slide = Slide(Gravity.START)

        // With 4 slots: from End with firstIndex 7, position becomes 5 and Middle(5) follows. From
        // Middle(3), position becomes 1, which leads to Empty.
        var position = firstIndex

        when (swatchState.value) {
            is Middle, is End -> position -= (visibleCount - 2)
            else -> {}
        }

        firstIndex = position

        swatchState.value = when {
            // At 1 or below, the first page is shown; the Empty branch then resets firstIndex to
            // 0.
            position <= 1 -> Empty
            else -> Middle(position)
        }

        notifyArrowClick(ArrowDirection.ARROW_LEFT)
    }

    private fun scrollRight() {
        slide = Slide(Gravity.END)

        // With 4 slots and 10 colors: Empty moves to 3, Middle(3) to 5, and Middle(5) to 7, where
        // 7 + 3 > 9 selects End(3).
        var position = firstIndex

        when (swatchState.value) {
            is Middle -> position += (visibleCount - 2)
            Empty -> position += (visibleCount - 1)
            else -> {}
        }

        firstIndex = position

        swatchState.value = when {
            (position + visibleCount - 1) > (colorSwatches.size - 1) -> {
                val remainingPositions = colorSwatches.size - firstIndex
                End(remainingPositions)
            }

            else -> Middle(firstIndex)
        }

        notifyArrowClick(ArrowDirection.ARROW_RIGHT)
    }

    private fun selectSwatch(view: View, selectedPosition: Int) {
        if (selectedIndex != selectedPosition) {
            selectedIndex = selectedPosition

            // Clears the background of every child, arrows included, and then borders the clicked
            // view. A repeat click on the selected swatch changes nothing.
            binding.swatchLayout
                .forEach {
                    it.setBackgroundResource(0)
                }

            view.setBackgroundResource(R.drawable.swatch_selected_border_background)
        }
    }

    /**
     * Sizes, margins and paddings here are in dp and are converted with dpToPx or passed to
     * setMarginsDp.
     */
    private companion object {
        private const val SINGLE_GRID_VISIBLE_ITEMS = 9
        private const val DOUBLE_GRID_VISIBLE_ITEMS = 4
        private const val DEFAULT_MARGIN = 12
        private const val IMAGE_PX_MARGIN = 20
        private const val INNER_IMAGE_PX_MARGIN = 2
        private const val ARROW_PX_MARGIN = 16
        private const val INNER_ARROW_PX_MARGIN = 5
    }
}
