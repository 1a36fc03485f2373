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
        R0(R.layout.preview_type)
        S0(l()?.getString(R.string.backdoor_select_preview_type))
        F0(l()?.getString(R.string.backdoor_preview_type_title))
        u0(false)
    }

    override fun P() {
        super.P()
        updateSummary()
    }

    override fun W(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        C0(getPersistedValue())
    }

    // Falls back to the title while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return x(null)
    }

    private fun getDefaultSummary(): String {
        return l()?.getString(R.string.backdoor_preview_type_title).orEmpty()
    }

    /**
     * Null when unset, while the summary falls back to the title.
     */
    fun getPreviewType(): String? {
        return getStoredValue()
    }

    fun setPreviewType(previewType: String) {
        h0(previewType)
        // The type is also written to PreviewTypePrefs. The two must stay in step, which is why
        // resetValue clears both.
        PreviewTypePrefs(l()).setPreviewType(previewType)
        b(getPersistedValue())
        updateSummary()
        M()
    }

    fun resetValue() {
        h0(null)
        // Cleared together with the preference so that PreviewTypePrefs never keeps a type this
        // preference no longer shows.
        PreviewTypePrefs(l()).clearPreviewType()
        b(getPersistedValue())
        updateSummary()
        M()
    }
}
