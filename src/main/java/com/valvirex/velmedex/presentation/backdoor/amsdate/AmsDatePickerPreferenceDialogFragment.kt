/*
 * Lets a user pick a date and time for an AmsDatePickerPreference in a preference dialog, then
 * saves or resets that value when the dialog closes. onCreate chooses the starting date and time
 * strings. onBindDialogView parses them into the date and time pickers. onDialogClosed formats the
 * picker values back into strings for the preference. The neutral button only sets a flag, which
 * onDialogClosed reads to decide whether to reset.
 */
package com.valvirex.velmedex.presentation.backdoor.amsdate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import app.date.DateHelper
import com.valvirex.velmedex.databinding.ItemBackdoorPreviewAmsBinding
import com.valvirex.velmedex.presentation.backdoor.preference.AmsDatePickerPreference
import com.valvirex.mobile.bananarepublic.R
import java.util.Calendar

class AmsDatePickerPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
    private lateinit var date: String
    private lateinit var time: String
    /**
     * Only checked when the close is not positive, so a positive result takes precedence over a
     * requested reset.
     */
    private var resetRequested = false
    private var _binding: ItemBackdoorPreviewAmsBinding? = null
    private val dateTimeHelper = DateHelper()

    /**
     * Valid only from onBindDialogView until onDestroy; reading it outside that span throws
     * through the non-null assertion.
     */
    val binding: ItemBackdoorPreviewAmsBinding
        get() = _binding!!

    /**
     * Throws ClassCastException if the dialog is opened for any other preference type.
     */
    private val amsPreference: AmsDatePickerPreference
        get() = preference as AmsDatePickerPreference

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // The reset itself is applied once the dialog closes without a positive result
        builder.setNeutralButton(R.string.backdoor_forced_date_dialog_reset) { _, _ ->
            resetRequested = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start it prefers the persisted value and otherwise uses the current date and
        // time.
        if (savedInstanceState == null) {
            val persistedDateTime = amsPreference.getPersistedDateTime()
            if (persistedDateTime != null) {
                date = persistedDateTime.date
                time = persistedDateTime.time
            } else {
                date = dateTimeHelper.today()
                time = dateTimeHelper.currentTime()
            }
        } else {
            // On recreation it restores the strings saved in onSaveInstanceState; a missing key
            // falls back to now.
            date = savedInstanceState.getString("DATE_SAVE_INSTANCE_KEY") ?: dateTimeHelper.today()
            time = savedInstanceState.getString("TIME_SAVE_INSTANCE_KEY") ?: dateTimeHelper.currentTime()
        }
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        _binding = ItemBackdoorPreviewAmsBinding.bind(view)
        binding.let {
            // Calendar.MONTH is zero-based, as is DatePicker's month argument, so the value passes
            // through with no offset.
            val dateCalendar = dateTimeHelper.parseDateCalendar(date)
            it.datePicker.updateDate(
                dateCalendar[Calendar.YEAR],
                dateCalendar[Calendar.MONTH],
                dateCalendar[Calendar.DAY_OF_MONTH]
            )
            val timeCalendar = dateTimeHelper.parseTimeCalendar(time)
            it.timePicker.hour = timeCalendar[Calendar.HOUR_OF_DAY]
            it.timePicker.minute = timeCalendar[Calendar.MINUTE]
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // A positive close stores the picker values, a reset request clears the preference, and
        // any other close changes nothing.
        when {
            positiveResult -> {
                binding.let {
                    val date = with(it.datePicker) {
                        // DatePicker.month is zero-based, like the value fed to updateDate, and
                        // formatDate receives day, month and year in that order.
                        dateTimeHelper.formatDate(dayOfMonth, month, year)
                    }
                    val time = with(it.timePicker) {
                        dateTimeHelper.formatTime(hour, minute)
                    }
                    // These locals shadow the date and time fields, so only the preference
                    // receives the chosen values.
                    amsPreference.setDateTime(date, time)
                }
            }
            resetRequested -> {
                amsPreference.resetValue()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so the fragment no longer references the dialog's views.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys that onCreate reads back after recreation.
        outState.putString("DATE_SAVE_INSTANCE_KEY", date)
        outState.putString("TIME_SAVE_INSTANCE_KEY", time)
    }

    companion object {
        fun newInstance(preferenceKey: String) = AmsDatePickerPreferenceDialogFragment().apply {
            // PreferenceDialogFragmentCompat reads the "key" argument to locate its preference.
            arguments = bundleOf("key" to preferenceKey)
        }
    }
}
