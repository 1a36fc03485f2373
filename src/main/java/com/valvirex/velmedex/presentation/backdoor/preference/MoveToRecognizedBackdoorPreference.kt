package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import ext.handleDebouncedClick
import com.valvirex.mobile.bananarepublic.R

class MoveToRecognizedBackdoorPreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs) {

    /**
     * Read when the button is tapped, so it may be set after the view is bound.
     */
    var onApplyClick: (() -> Unit)? = null

    override fun S(holder: PreferenceViewHolder?) {
        super.S(holder)
        // Nothing is attached when the holder or the button view is null.
        holder?.o0(R.id.btn_apply)?.handleDebouncedClick {
            onApplyClick?.invoke()
        }
    }
}
