package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton

import com.valvirex.velmedex.databinding.LayoutThreeButtonToggleBinding
import com.valvirex.mobile.bananarepublic.R

import app.directions.AttrStyleables

import com.valvirex.velmedex.presentation.utils.extensions.getButtonLabelTriple
import com.valvirex.velmedex.presentation.utils.extensions.isOneFilterSizeRegularButton

/**
 * A LinearLayout that displays three buttons. A click on a button applies the 'selected' background
 * to it, the 'unselected' background to the other buttons, and reports the button's tag to the callback.
 */
class ThreeButtonToggle
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : LinearLayout(context, attrs) {
        /**
         * Inflate the layout and attach it to this view.
         */
        private val binding: LayoutThreeButtonToggleBinding =
            LayoutThreeButtonToggleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        /**
         * Load the custom attributes styled from the XML file.
         */
        private val styledAttributes: TypedArray? =
            context?.obtainStyledAttributes(
                attrs,
                AttrStyleables.threeButtonToggleAttrs,
            )

        /**
         * Get visual appearance of buttons when selected.
         */
        private val selectedBackground: Drawable? =
            styledAttributes?.getDrawable(
                0,
            )

        /**
         * Get visual appearance of buttons when not selected.
         */
        private val unselectedBackground: Drawable? =
            styledAttributes?.getDrawable(
                1,
            ).also { styledAttributes?.recycle() }

        /**
         * Callback function signal user selection.
         */
        private var buttonClickCallBack: ((buttonIndex: Int) -> Unit)? = null

        /**
         * Holds a mapping of the button text label to its corresponding selected item count.
         */
        private val itemCounts = mutableMapOf<String, Int>()

        // Tags 0, 1 and 2 are the indices sent to the callback and the values updateSelectedState
        // and selectButton match on.
        init {
            binding.buttonToggle1.tag = 0
            binding.buttonToggle2.tag = 1
            binding.buttonToggle3.tag = 2
            binding.buttonToggle1.setOnClickListener {
                // Backgrounds change before the callback runs, so the callback already sees the
                // new selection applied.
                updateSelectedState(binding.buttonToggle1.tag as Int)
                notifyButtonClick(binding.buttonToggle1.tag as Int)
            }
            binding.buttonToggle2.setOnClickListener {
                updateSelectedState(binding.buttonToggle2.tag as Int)
                notifyButtonClick(binding.buttonToggle2.tag as Int)
            }
            binding.buttonToggle3.setOnClickListener {
                updateSelectedState(binding.buttonToggle3.tag as Int)
                notifyButtonClick(binding.buttonToggle3.tag as Int)
            }
        }

        // Shows button 1 always, button 2 for sizes 2 and 3, and button 3 only for size 3; it
        // never hides a button, so ones shown earlier stay visible.
        private fun configureButtons(
            filterListSize: Int,
            lastButtonTagSelected: Int,
        ) {
            /**
             * Visible at least one Button of segmented control.
             */
            binding.buttonToggle1.setButtonState(true)
            // Any size other than 2 or 3 leaves buttons 2 and 3 untouched; the backgrounds set
            // here are overridden by selectButton below.
            when (filterListSize) {
                2 -> {
                    binding.buttonToggle2.setButtonState(
                        false,
                    )
                }

                3 -> {
                    binding.buttonToggle2.setButtonState(
                        false,
                    )
                    binding.buttonToggle3.setButtonState(
                        false,
                    )
                }
            }
            /**
             * Clicks the button with the last selected tag; any tag other than 0 or 1 selects the third button.
             */
            selectButton(lastButtonTagSelected)
        }

        // A null label leaves that button's text as it was; counts are read from itemCounts, so
        // only counts stored before this call show.
        private fun applyLabels(labels: Triple<String?, String?, String?>) {
            labels.first?.let { label ->
                binding.buttonToggle1.setButtonLabel(
                    label,
                    itemCounts[label] ?: 0,
                )
            }
            labels.second?.let { label ->
                binding.buttonToggle2.setButtonLabel(
                    label,
                    itemCounts[label] ?: 0,
                )
            }
            labels.third?.let { label ->
                binding.buttonToggle3.setButtonLabel(
                    label,
                    itemCounts[label] ?: 0,
                )
            }
        }

        // Before bindButtons sets a callback, clicks only change backgrounds.
        private fun notifyButtonClick(btnTag: Int) {
            buttonClickCallBack?.invoke(btnTag)
        }

        // Tags 0 to 2 leave exactly one button selected; any other tag leaves all three
        // unselected.
        private fun updateSelectedState(btnTag: Int) {
            if (btnTag == 0) {
                binding.buttonToggle1.applySelectedBackground()
            } else {
                binding.buttonToggle1.applyUnselectedBackground()
            }
            if (btnTag == 1) {
                binding.buttonToggle2.applySelectedBackground()
            } else {
                binding.buttonToggle2.applyUnselectedBackground()
            }
            if (btnTag == 2) {
                binding.buttonToggle3.applySelectedBackground()
            } else {
                binding.buttonToggle3.applyUnselectedBackground()
            }
        }

        // performClick runs the click listener, so a programmatic selection also updates
        // backgrounds and reports the tag to the callback.
        private fun selectButton(lastButtonTagSelected: Int) {
            when (lastButtonTagSelected) {
                0 ->
                    binding.buttonToggle1.performClick()
                1 ->
                    binding.buttonToggle2.performClick()
                else ->
                    binding.buttonToggle3.performClick()
            }
        }

        /**
         * Extension function to apply the pre-loaded 'selected' background drawable to a button.
         */
        private fun AppCompatButton.applySelectedBackground() {
            // With no drawable at this attribute index the button keeps its current background.
            selectedBackground?.let {
                this.background = it
            }
        }

        /**
         * Extension function to apply the pre-loaded 'unselected' background drawable to a button.
         */
        private fun AppCompatButton.applyUnselectedBackground() {
            unselectedBackground?.let {
                this.background = it
            }
        }

        /**
         * Extension function to manage visibility and selected state.
         */
        private fun AppCompatButton.setButtonState(
            isSelected: Boolean,
        ) {
            this.visibility = View.VISIBLE
            if (isSelected) {
                applySelectedBackground()
            } else {
                applyUnselectedBackground()
            }
        }

        /**
         * Extension function to set button text label.
         */
        private fun AppCompatButton.setButtonLabel(
            label: String,
            selectedItemsCount: Int,
        ) {
            // For label M and count 2 the text comes from the format resource with M and 2; a
            // count of 0 or less shows M alone.
            if (selectedItemsCount > 0) {
                this.text =
                    this.context.getString(
                        R.string.update_label_with_item_count_format,
                        label,
                        selectedItemsCount,
                    )
            } else {
                this.text = label
            }
        }

        /**
         * Instance of Button label and its amount
         *
         * @param label A Button label
         * @param selectedItemsCount An amount of items selected for its label
         */
        private fun putItemCount(
            label: String,
            selectedItemsCount: Int,
        ) {
            // A repeated label replaces its earlier count.
            itemCounts[label] = selectedItemsCount
        }

        private fun setButtonClickCallBack(callBack: (buttonIndex: Int) -> Unit) {
            buttonClickCallBack = callBack
        }

        /**
         * Bind all visual components of the ThreeButtonToggle with their corresponding labels.
         *
         * @param filterList The filter entries from which the button labels are taken.
         * @param buttonCallBack A lambda call to return the button position (takes first,second or third).
         * @param lastButtonTagSelected The tag of the button to select.
         */
        fun bindButtons(
            filterList: List<Any>,
            buttonCallBack: ((buttonIndex: Int) -> Unit),
            lastButtonTagSelected: Int,
        ) {
            // Set first because selectButton clicks, and that click must reach this callback
            // rather than an earlier one.
            setButtonClickCallBack(buttonCallBack)
            // Regular size filters skip labels and visibility changes; only the selection is
            // restored.
            if (filterList.isOneFilterSizeRegularButton(context)) {
                selectButton(lastButtonTagSelected)
            } else {
                applyLabels(filterList.getButtonLabelTriple(context))
                configureButtons(filterList.size, lastButtonTagSelected)
            }
        }

        fun updateItemCount(
            label: String?,
            selectedItemsCount: Int,
        ) {
            // A null label stores nothing. Text changes only when applyLabels next runs through
            // bindButtons; invalidate alone does not rewrite it.
            label?.let { putItemCount(label, selectedItemsCount) }

            // Force UI update.
            invalidate()
        }
    }
