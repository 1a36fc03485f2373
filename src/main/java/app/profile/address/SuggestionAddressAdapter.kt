/*
 * Fills an autocomplete dropdown with place suggestions, showing each suggestion's fullAddress in
 * a single TextView per row. A new row is inflated only when convertView is null, and its TextView
 * is cached in the row's tag, so reused rows skip findViewById.
 */
package app.profile.address

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import address.places.PlaceSuggestion
import app.ui.extensions2.inflateLayout
import com.valvirex.mobile.bananarepublic.R

class SuggestionAddressAdapter(context: Context, private val items: List<PlaceSuggestion>) :
    ArrayAdapter<PlaceSuggestion>(context, R.layout.row_autocomplete_address, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: AutoCompleteViewHolder
        val view = if (convertView == null) {
            viewHolder = AutoCompleteViewHolder()
            parent.inflateLayout(R.layout.row_autocomplete_address).apply {
                viewHolder.description = findViewById(R.id.description)
                tag = viewHolder
            }
        } else {
            // Rows inflated above are always tagged with a holder, so this cast depends on
            // convertView coming from this adapter.
            viewHolder = convertView.tag as AutoCompleteViewHolder
            convertView
        }
        // The !! throws if the item at this position is null.
        viewHolder.description.text = getItem(position)!!.fullAddress
        return view
    }

    internal class AutoCompleteViewHolder {
        lateinit var description: TextView
    }
}
