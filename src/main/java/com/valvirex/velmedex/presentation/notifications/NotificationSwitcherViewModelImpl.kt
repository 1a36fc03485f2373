/*
 * Holds the notification switch state in a private MutableLiveData and exposes it read-only; the
 * value stays null until changeNotificationSwitch is first called.
 */
package com.valvirex.velmedex.presentation.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NotificationSwitcherViewModelImpl: NotificationSwitcherViewModel {
    private val _notificationsLiveData = MutableLiveData<Boolean?>()
    override val notificationsLiveData: LiveData<Boolean?>
        get() = _notificationsLiveData

    override fun changeNotificationSwitch(value: Boolean) {
        // Assigning value posts synchronously, so this must run on the main thread.
        _notificationsLiveData.value = value
    }

}
