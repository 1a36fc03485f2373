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
        R0(R.layout.beltato_concept_preview)
        S0(l()?.getString(R.string.backdoor_beltato_concept_title))
        F0(l()?.getString(R.string.backdoor_beltato_concept_title))
        u0(false)
    }

    override fun P() {
        super.P()
        updateSummary()
    }

    /**
     * The TypedArray and index are ignored; the stored value or the description is returned.
     */
    override fun W(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        C0(getPersistedValue())
    }

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return x(null)
    }

    private fun getDefaultSummary(): String {
        return l()?.getString(R.string.backdoor_beltato_description).orEmpty()
    }

    fun getConceptId(): String? {
        // Null when unset, unlike the summary, which shows the description instead.
        return getStoredValue()
    }

    fun setConceptId(conceptId: String) {
        // The id is passed on as given; there is no trimming or empty check here.
        h0(conceptId)
        b(getPersistedValue())
        updateSummary()
        M()
    }

    fun resetValue() {
        h0(null)
        b(getPersistedValue())
        updateSummary()
        M()
    }
}
