/*
 * Array adapter for measurement strings that reuses recycled rows, optionally applies a text
 * appearance and gives each row a spoken description.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.ui.resources.LayoutRes
import app.ui.resources.TextAppearance
import app.ui.resources.ViewId

class MeasurementAdapter(
    context: Context,
    resource: Int,
    objects: Array<String>,
    private val applyAT: Boolean
) : ArrayAdapter<String>(context, resource, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val overv = convertView ?: LayoutInflater.from(context).inflate(LayoutRes.measurementItem, parent, false)
        val textView = overv.findViewById<TextView>(ViewId.measurementText)
        val text = getItem(position)
        // A missing text view or a null item leaves the row exactly as it was inflated or
        // recycled.
        if (textView != null && text != null) {
            if (applyAT) {
                textView.setTextAppearance(TextAppearance.measurementItem)
            }
            textView.text = text
            // Spells out foot and inch marks for screen readers, e.g. 5'10" becomes 5feet10inches.
            textView.contentDescription = text.replace("'", "feet").replace("\"", "inches")
        }
        return overv
    }
}
