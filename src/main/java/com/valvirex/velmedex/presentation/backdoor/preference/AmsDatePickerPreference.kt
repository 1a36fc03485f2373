package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import app.date.DateHelper
import app.datetime2.DateTime
import com.valvirex.mobile.bananarepublic.R

class AmsDatePickerPreference(context: Context) : DialogPreference(context) {
    private val dateTimeHelper = DateHelper()

    init {
        setupPreference()
    }

    private fun setupPreference() {
        R0(R.layout.item_backdoor_preview_ams)
        S0(l()?.getString(R.string.backdoor_forced_date_dialog_title))
        F0(l()?.getString(R.string.backdoor_forced_date_title))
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

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return x(null)
    }

    private fun getDefaultSummary(): String {
        return l()?.getString(R.string.backdoor_forced_date_description).orEmpty()
    }

    fun getPersistedDateTime(): DateTime? {
        // When nothing is stored, this returns null rather than parsing the description text.
        val raw = getStoredValue() ?: return null
        val date = dateTimeHelper.toDateString(raw)
        val time = dateTimeHelper.toTimeString(raw)
        // Both halves must parse. If either the date or the time comes back null, the whole result
        // is null.
        return if (date != null && time != null) DateTime(date, time) else null
    }

    fun setDateTime(date: String, time: String) {
        // Date and time are joined into one string, which getPersistedDateTime splits back with
        // toDateString and toTimeString.
        h0(dateTimeHelper.combineDateAndTime(date, time))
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
