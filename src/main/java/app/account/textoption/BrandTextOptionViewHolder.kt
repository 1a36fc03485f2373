/*
 * Shows one text option row that passes the fixed value 10 to an optional callback on each
 * debounced click, and tints its text with the theme's primary color only when the brand is GAP.
 */
package app.account.textoption

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.getColorFromAttr
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig

class BrandTextOptionViewHolder(itemView: View, onClickAction: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.text_simple_option)

    init {
        itemView.setDebouncedClickListener {
            // The value is constant rather than the adapter position, so every row built with this
            // holder reports the same number.
            onClickAction?.invoke(10)
        }
    }

    fun applyBrandColor() {
        if (BrandConfig.config.brand == Brand.GAP) {
            itemView.context.apply {
                textView.setTextColor(getColorFromAttr(com.appsflyer.R.attr.colorPrimary))
            }
        }
    }
}
