/*
 * An ArrayAdapter of strings whose item views use a fixed drop-down layout, optionally restyled.
 * Each view's content description spells out quote marks as words, so 5'10" is described as
 * 5feet10inches. Only getView is overridden, so the expanded list keeps ArrayAdapter's own
 * drop-down views.
 */
package com.valvirex.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valvirex.common.ui.R

private const val FEET = "feet"
private const val INCHES = "inches"
private const val SINGLE_QUOTE = "'"
private const val DOUBLE_QUOTE = "\""

class CustomDropDownAdapter(
    context: Context,
    resource: Int,
    objects: Array<String>,
    private val applyAT: Boolean
) :
    ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused, so every field set below must be set again on each
        // call.
        val adapterView =
            convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.dropdown_text_write_review, parent, false)
        val dropDownItemText = adapterView.findViewById<TextView>(R.id.text_drop_down_item)
        // This shadows the position parameter with the item string. A null item, or a layout
        // without the text view, leaves the view's previous contents in place.
        val position = getItem(position)
        position?.let {
            dropDownItemText?.let {
                // The style is applied on every bind when applyAT is true. When it is false, the
                // view keeps whatever appearance it already has.
                if (applyAT) {
                    dropDownItemText.setTextAppearance(
                        R.style.TextAppearance_Write_Review_DropDown_Label
                    )
                }
                dropDownItemText.text = position
                dropDownItemText.contentDescription = position
                    .replace(SINGLE_QUOTE , FEET)
                    .replace(DOUBLE_QUOTE, INCHES)
            }
        }
        return adapterView
    }
}
