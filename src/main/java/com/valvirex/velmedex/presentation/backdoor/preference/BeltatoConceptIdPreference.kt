/*
 * Backs a debug settings row that opens a concept preview dialog and stores a concept id as a
 * string. setConceptId and resetValue persist first, then notify the listener with the stored id
 * or the description, refresh the summary and redraw the row. getConceptId exposes only the raw
 * stored id, null when unset, unlike the summary, which falls back to the description.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import com.valvirex.mobile.bananarepublic.R

class BeltatoConceptIdPreference(context: Context) : DialogPreference(context) {

    init {
        setupPreference()
    }

    private fun setupPreference() {
        setDialogLayoutResource(R.layout.beltato_concept_preview)
        setDialogTitle(context?.getString(R.string.backdoor_beltato_concept_title))
        setTitle(context?.getString(R.string.backdoor_beltato_concept_title))
        setIconSpaceReserved(false)
    }

    override fun onClick() {
        super.onClick()
        updateSummary()
    }

    /**
     * Returns the stored id or the description in place of the XML default attribute.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        setSummary(getPersistedValue())
    }

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return getPersistedString(null)
    }

    private fun getDefaultSummary(): String {
        return context?.getString(R.string.backdoor_beltato_description).orEmpty()
    }

    fun getConceptId(): String? {
        return getStoredValue()
    }

    fun setConceptId(conceptId: String) {
        persistString(conceptId)
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }

    fun resetValue() {
        persistString(null)
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }
}
