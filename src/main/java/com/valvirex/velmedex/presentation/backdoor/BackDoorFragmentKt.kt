/*
 * Private constants: a logging source name, shared-preferences file suffix and folder name, three
 * locale codes, a locale preference key and flag, a picker dialog's request code and tag, and a
 * success message.
 */
package com.valvirex.velmedex.presentation.backdoor

private const val LOG_CALLED_FROM_VALUE = "BackDoorFragment"

private const val PREFERENCES_SUFFIX = "_preferences"

private const val SHARED_PREFS_DIR = "shared_prefs"

private const val LOCALE_FR_CA = "fr_CA"

private const val LOCALE_EN_CA = "en_CA"

private const val LOCALE_EN_US = "en_US"

private const val LOCALE_PREFERENCE = "locale_preference"

private const val LOCALE_CHANGED = true

private const val AMS_PICKER_DIALOG_REQUEST_CODE = 0

private const val AMS_PICKER_DIALOG_TAG = "AMS_PICKER_DIALOG_TAG"

private const val RECOGNIZED_SUCCESS_MESSAGE = "Check Charles to see if you were moved to Recognized!"
