/*
 * Shows color swatch images in a single row and cuts off any swatches beyond a fixed count, with
 * no paging controls. setColors and setSingleGridEnabled only reset state and push Start into a
 * LiveData. While the view is attached, an observer on that LiveData rebuilds the row, so what is
 * drawn follows state changes rather than the calls themselves. A click on a swatch stores its
 * index and reports it to the selection listener.
 */
package com.valvirex.common.ui.view.swatches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valvirex.common.ui.databinding.ColorSwatchViewBinding
import com.valvirex.common.ui.view.swatches.SwatchPosition.Single
import com.valvirex.common.ui.view.swatches.SwatchPosition.Start
import app.ext.setMarginsDp
import app.ext.valueOrDefault
import app.ui.extensions2.loadImage
import app.ui.model.ColorSwatchModel
import app.ui.model.GridLayout

class ColorSwatchTruncatedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStylesRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStylesRes) {

    /**
     * Inflated on first use and attached to this layout. The swatch container therefore exists
     * only once something reads the binding, which here is refreshSwatches.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        ColorSwatchViewBinding.inflate(inflater, this, true)
    }

    private lateinit var colorSwatches: List<ColorSwatchModel>
    /**
     * Caps how many swatches are drawn: 3 for the double grid and 5 for the single grid.
     */
    private var visibleCount = DOUBLE_GRID_VISIBLE_ITEMS
    /**
     * Added to a swatch's row index to get its list index. Nothing here moves it from 0, so row
     * and list indices are the same.
     */
    private var firstIndex = 0
    private var selectedIndex = 0
    /**
     * Starts as Single, which draws nothing. Only Start makes refreshSwatches add views.
     */
    private val swatchState = MutableLiveData<SwatchPosition>(Single)

    private var onColorSelected: ((Int) -> Unit)? = null

    private val stateObserver = Observer<SwatchPosition> { refreshSwatches() }

    /**
     * Right margin in dp for each swatch: 16 when 5 are visible, otherwise 12.
     */
    private val margin: Int
        get() = if (visibleCount == SINGLE_GRID_VISIBLE_ITEMS) SINGLE_GRID_MARGIN_DP else DOUBLE_GRID_MARGIN_DP

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever delivers the current state right away, so attaching redraws the row,
        // including colors that were set while the view was detached.
        swatchState.observeForever(stateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach keeps the LiveData from holding on to this view after it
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
        // Setting Start dispatches to the observer even when the value is already Start, so each
        // call redraws from the first swatch while the view is attached.
        swatchState.value = Start
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 16 dp at density 2.75 gives 44 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun refreshSwatches() {
        // Clearing first makes each refresh rebuild the row instead of appending to it.
        binding.swatchLayout.removeAllViews()

        // Index of the first swatch flagged isSelected, or 0 when none is flagged or no colors are
        // set yet. For example, flags [false, true, true] give 1.
        selectedIndex = if (::colorSwatches.isInitialized) {
            colorSwatches.indexOfFirst { it.isSelected }.takeUnless { it < 0 }.valueOrDefault(0)
        } else {
            0
        }

        when (swatchState.value) {
            Single -> selectedIndex = 0
            // Colors can still be unset here when setSingleGridEnabled ran before setColors, hence
            // the check.
            Start -> if (::colorSwatches.isInitialized) addSwatchViews(colorSwatches)
            else -> {}
        }
    }

    private fun addSwatchViews(colors: List<ColorSwatchModel>) {
        for (index in colors.indices) {
            val colorSwatch = colors[index]
            createSwatchView(colorSwatch.url, index).apply {
                contentDescription = colorSwatch.label
            }.also {
                binding.swatchLayout.addView(it)
            }
            // Stops after the swatch at index visibleCount - 1. With 3 visible and 5 colors,
            // indices 0, 1 and 2 are added.
            if (index >= (visibleCount - 1)) {
                break
            }
        }
    }

    private fun createSwatchView(url: String, index: Int): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(IMAGE_PX_MARGIN), dpToPx(IMAGE_PX_MARGIN))
            setMarginsDp(rightMarginDp = margin)
            loadImage(url)
            // Only updates selectedIndex and calls the listener; this view draws no highlight.
            setOnClickListener { view ->
                selectSwatch(view, firstIndex + index)
                onColorSelected?.invoke(selectedIndex)
            }
        }
    }

    private fun selectSwatch(view: View, selectedPosition: Int) {
        if (selectedIndex != selectedPosition) {
            selectedIndex = selectedPosition
        }
    }

    private companion object {
        const val SINGLE_GRID_VISIBLE_ITEMS = 5
        const val DOUBLE_GRID_VISIBLE_ITEMS = 3

        const val DOUBLE_GRID_MARGIN_DP = 12
        const val SINGLE_GRID_MARGIN_DP = 16
        const val IMAGE_PX_MARGIN = 16

    }
}
