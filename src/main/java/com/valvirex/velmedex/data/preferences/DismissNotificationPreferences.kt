package com.valvirex.velmedex.data.preferences

/**
 *  Representation of the dismiss notifications in Velmedex
 */
interface DismissNotificationPreferences {

    /**
     * This function updates the shared preferences to make notifications visible or not visible.
     */
    fun updateDismissNotifications(dismissNotifications: String)

    /**
     * Gets the saved values
     */
    fun getDismissNotifications(): String
}
