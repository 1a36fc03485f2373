/*
 * A labelled drop-down that shows the second value of each id/label pair in an autocomplete field,
 * and reports the chosen pair back to the caller. setDropDownList stores the pairs and calls
 * setupViews, which builds the adapter from the labels and wires both click handlers. Tapping the
 * container opens the list. Picking a row sends that row's pair to the listener and rewrites the
 * title's content description. Calling applyStyle before setDropDownList sets the styled flag, so
 * setupViews applies the styled text appearance again each time the list is replaced.
 */
package com.valvirex.common.ui.view

import app.ui.dialog.MeasurementAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.common.ui.databinding.LayoutCustomDropDownTextBinding
import resources.ColorRes
import resources.LayoutRes
import resources.TextAppearance

class CustomMaterialDropDown: ConstraintLayout {
    private var binding: LayoutCustomDropDownTextBinding? = null
    private var adapter: ArrayAdapter<String>? = null
    private var itemSelectionListener: DropDownItemSelectionListener? = null
    private var borderWidth: Int = ColorRes.dropDownBorder
    private var backgroundColor: Int = ColorRes.dropDownBackground
    /**
     * Adapter rows are built from this list in the same order, so a clicked position indexes
     * straight back into it; a null pair or null half becomes an empty string.
     */
    private var dropDownItems: List<Pair<String?, String?>?> = emptyList()
    private var styled: Boolean = false
    /**
     * These words and symbols are used only to build the accessibility text in
     * onDropDownItemClick.
     */
    private val feetWord = "feet"
    private val inchesWord = "inches"
    private val inchesSymbol = "\""
    private val feetSymbol = "'"
    private val selectedWord = "selected"



    interface DropDownItemSelectionListener {
        fun onItemSelected(id: String, value: String)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = LayoutCustomDropDownTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun setupViews() {
        // Only the labels reach the adapter; for example, listOf("a" to "5'", null) becomes the
        // rows "5'" and "".
        adapter = MeasurementAdapter(
            context,
            LayoutRes.dropDownItem,
            dropDownItems.map { item  ->
                item?.second ?: ""
            }.toTypedArray(),
            true
        )

        binding?.autoCompleteTextView?.setAdapter(adapter)
        // The companion helpers are not tied to an instance, so the view passes itself in to reach
        // its binding and list.
        binding?.container?.setOnClickListener{  showDropDownOnClick(this, it) }
        if (styled) {
            binding?.autoCompleteTextView?.setTextAppearance(TextAppearance.dropDownStyledText)
        }
        binding?.autoCompleteTextView?.setOnItemClickListener {
                parent, view, position, rowId -> onDropDownItemClick(this, parent, view, position, rowId)
        }
    }

    fun setDropDownItemSelectionListener(dropItemSelectionListener: DropDownItemSelectionListener) {
        this.itemSelectionListener = dropItemSelectionListener
    }

    fun setBorderAndBackground(border: Int, bgColor: Int) {
        borderWidth = border
        backgroundColor = bgColor
    }

    /**
     * Each call replaces the previous list and rebuilds the adapter and listeners, so positions
     * always refer to the latest list.
     */
    fun setDropDownList(dropDownItems: List<Pair<String?, String?>?>) {
        this.dropDownItems = dropDownItems
        setupViews()
    }

    fun setTitle(title: String) {
        binding?.textView?.text = title
    }

    fun applyStyle() {
        binding?.autoCompleteTextView?.setHintTextColor(this.context.getColor(ColorRes.dropDownStyledHint))
        binding?.autoCompleteTextView?.setTextAppearance(TextAppearance.dropDownStyledText)
        styled = true
    }

    fun setHint(hint: String) {
        binding?.autoCompleteTextView?.hint = hint
        binding?.autoCompleteTextView?.setHintTextColor(this.context.getColor(ColorRes.dropDownHint))
    }

    /**
     * A null or empty label leaves the current text as it is; passing false to setText stops the
     * new text from filtering the list.
     */
    fun setSelectedItem(dropDownChoice: Pair<String?, String?>) {
        if (dropDownChoice.second?.isNotEmpty() == true) {
            binding?.autoCompleteTextView?.setText(dropDownChoice.second, false)
        }
    }

    companion object {
        private fun showDropDownOnClick(dropDown: CustomMaterialDropDown, view: View) {
            dropDown.binding?.autoCompleteTextView?.showDropDown()
        }

        private fun onDropDownItemClick(
            dropDown: CustomMaterialDropDown,
            parent: AdapterView<*>,
            view: View,
            position: Int,
            rowId: Long
        ) {
            // With no listener, the callback is skipped, but the content description below is
            // still updated.
            if (dropDown.itemSelectionListener != null) {
                dropDown.itemSelectionListener?.onItemSelected(
                    dropDown.dropDownItems[position]?.first ?: "",
                    dropDown.dropDownItems[position]?.second ?: ""
                )
            }

            // The title is read before the description is replaced, so it holds whatever setTitle
            // last set.
            val selectedMeasurementText = dropDown.binding?.textView?.text.toString()
            dropDown.binding?.textView?.let { textView ->
                val measurementValue = dropDown.dropDownItems[position]?.second ?: ""
                // Spell out the ' and " symbols so screen readers announce feet and inches
                val descriptiveMeasurement = measurementValue?.replace(dropDown.feetSymbol, dropDown.feetWord)
                    ?.replace(dropDown.inchesSymbol, dropDown.inchesWord)
                // The parts are joined with no separators: a title "Height" and a label 5'10" give
                // "Height5feet10inchesselected".
                val description = "$selectedMeasurementText$descriptiveMeasurement${dropDown.selectedWord}"
                textView.contentDescription = description
            }
        }
    }
}
