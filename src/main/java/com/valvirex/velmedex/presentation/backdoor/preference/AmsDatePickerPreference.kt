/*
 * Backs a debug settings row whose dialog sets a forced date and time, stored as one string built
 * from separate date and time parts. setDateTime combines and persists the parts, then notifies
 * the listener, refreshes the summary and redraws the row. resetValue does the same with null.
 * getPersistedDateTime splits the stored string back apart, so both directions depend on
 * DateHelper reading back what combineDateAndTime wrote.
 */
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
        setDialogLayoutResource(R.layout.item_backdoor_preview_ams)
        setDialogTitle(context?.getString(R.string.backdoor_forced_date_dialog_title))
        setTitle(context?.getString(R.string.backdoor_forced_date_title))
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

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return getPersistedString(null)
    }

    private fun getDefaultSummary(): String {
        return context?.getString(R.string.backdoor_forced_date_description).orEmpty()
    }

    fun getPersistedDateTime(): DateTime? {
        // Returns null when nothing is stored, and below when either part cannot be extracted, so
        // a DateTime comes back only if both date and time are recovered.
        val raw = getStoredValue() ?: return null
        val date = dateTimeHelper.toDateString(raw)
        val time = dateTimeHelper.toTimeString(raw)
        return if (date != null && time != null) DateTime(date, time) else null
    }

    fun setDateTime(date: String, time: String) {
        persistString(dateTimeHelper.combineDateAndTime(date, time))
        // The listener runs after the value is already stored, so its return value does not stop
        // the write.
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
