/*
 * Declares the contract for a nullable Boolean notification-switch state exposed as LiveData.
 */
package com.valvirex.velmedex.presentation.notifications

import androidx.lifecycle.LiveData

interface NotificationSwitcherViewModel {

    fun changeNotificationSwitch(value: Boolean)
    val notificationsLiveData: LiveData<Boolean?>
}
