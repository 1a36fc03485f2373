/*
 * Renders a debug settings row whose apply button forwards a debounced tap to the onApplyClick
 * callback.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.valvirex.common.utils.extensions.debounceClick as handleDebouncedClick
import com.valvirex.mobile.bananarepublic.R

class MoveToRecognizedBackdoorPreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs) {

    var onApplyClick: (() -> Unit)? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs on every bind, so the click handler is reattached to each recycled view; with no
        // callback set, a tap does nothing.
        holder?.findViewById(R.id.btn_apply)?.handleDebouncedClick {
            onApplyClick?.invoke()
        }
    }
}
