/*
 * Renders a debug settings row with SKU, store and brand inputs and a button that hands their text
 * to onSkuSubmit.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.valvirex.common.utils.extensions.debounceClick as handleDebouncedClick
import com.valvirex.mobile.bananarepublic.R

class SkuPreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs) {

    var onSkuSubmit: ((sku: String, store: String, brand: String) -> Unit)? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        if (holder != null) {
            holder.findViewById(R.id.button_add_add_pref)?.handleDebouncedClick {
                // Fields are read at tap time, so the latest text is sent, with empty fields as
                // empty strings; the unchecked casts need all three views present as
                // AppCompatEditText.
                val sku = (holder.findViewById(R.id.edit_sku_add_pref) as AppCompatEditText).text.toString()
                val store = (holder.findViewById(R.id.edit_store_add_pref) as AppCompatEditText).text.toString()
                val brand = (holder.findViewById(R.id.edit_brand_add_pref) as AppCompatEditText).text.toString()

                onSkuSubmit?.invoke(sku, store, brand)
            }
        }
    }
}
