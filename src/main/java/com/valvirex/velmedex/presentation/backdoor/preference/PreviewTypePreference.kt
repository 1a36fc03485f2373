/*
 * Backs a debug settings row for choosing a preview type, kept in two places: this preference's
 * own storage and PreviewTypePrefs. setPreviewType and resetValue update both stores before
 * notifying the listener, refreshing the summary and redrawing the row. This keeps the two in step
 * when changed through this class. getPreviewType returns the raw value or null, while the public
 * getPersistedValue gives the title when unset.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import app.prefs.PreviewTypePrefs
import com.valvirex.mobile.bananarepublic.R

class PreviewTypePreference(context: Context) : DialogPreference(context) {

    private var appContext: Context = context

    init {
        setupPreference()
    }

    private fun setupPreference() {
        setDialogLayoutResource(R.layout.preview_type)
        setDialogTitle(context?.getString(R.string.backdoor_select_preview_type))
        setTitle(context?.getString(R.string.backdoor_preview_type_title))
        setIconSpaceReserved(false)
    }

    override fun onClick() {
        super.onClick()
        updateSummary()
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        setSummary(getPersistedValue())
    }

    // Falls back to the title while nothing is stored
    fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return getPersistedString(null)
    }

    private fun getDefaultSummary(): String {
        return context?.getString(R.string.backdoor_preview_type_title).orEmpty()
    }

    fun getPreviewType(): String? {
        return getStoredValue()
    }

    fun setPreviewType(previewType: String) {
        persistString(previewType)
        // Mirrors the choice into PreviewTypePrefs, built from the context on each call.
        PreviewTypePrefs(context).setPreviewType(previewType)
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }

    fun resetValue() {
        persistString(null)
        // Clears the mirrored copy too, so PreviewTypePrefs does not keep a value this row no
        // longer shows.
        PreviewTypePrefs(context).clearPreviewType()
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }
}
