/*
 * Shows address suggestions in a dropdown, one row per suggestion holding its full address text.
 * Rows use the view holder pattern: a row is inflated only when no recycled view is passed in, and
 * its TextView is kept in the view's tag so reused rows skip findViewById.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.profile.account.address.AddressSuggestion
import com.valvirex.common.ui.extensions.inflate

class SuggestionAddressAdapter(
    context: Context,
    private val items: List<AddressSuggestion>,
) : ArrayAdapter<AddressSuggestion>(context, R.layout.row_autocomplete_address, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: AutoCompleteViewHolder
        val view: View
        if (convertView == null) {
            holder = AutoCompleteViewHolder()
            view = parent.inflate(R.layout.row_autocomplete_address)
            holder.description = view.findViewById(R.id.description)
            view.tag = holder
        } else {
            view = convertView
            // This cast relies on every recycled view having been created by the branch above,
            // which stores the holder in the tag.
            holder = convertView.tag as AutoCompleteViewHolder
        }
        // Reads through getItem, so once the adapter's filter narrows the list the row shows the
        // same suggestion that getItem hands to the field on selection.
        val item = getItem(position)!!
        holder.description.text = item.fullAddress
        return view
    }


    class AutoCompleteViewHolder {
        /**
         * Set immediately after inflation, before any read, so the lateinit is always initialized
         * when getView uses it.
         */
        lateinit var description: TextView
    }
}
