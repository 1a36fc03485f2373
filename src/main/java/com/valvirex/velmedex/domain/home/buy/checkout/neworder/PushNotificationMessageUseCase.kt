/*
 * Tracks whether notifications are on. It reads the repository once at construction to seed the
 * state. Each updateState call then compares the stored state with a fresh read, and callers show
 * a message only when it returns true.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.neworder

import com.valvirex.velmedex.domain.notifications.repository.NotificationsRepository

class PushNotificationMessageUseCase(private val notificationsRepository: NotificationsRepository) {

    /**
     * Seeded at construction, so the first updateState call only reports changes made after this
     * object was built.
     */
    var currentState: PushNotificationMessageState =
        if (areNotificationsEnabled()) {
            PushNotificationMessageState.EnabledNoActionRequired
        } else {
            PushNotificationMessageState.RequestToEnableNotifications
        }
        private set

    private fun areNotificationsEnabled() = notificationsRepository.isEnabled()

    // Returns true when the state changed because notifications were switched on or off
    fun updateState(): Boolean {
        var showMessage = false

        // Example: with RequestToEnableNotifications stored and the repository now reporting
        // enabled, the state becomes EnabledFromSettings and true is returned. A second call with
        // nothing changed matches no branch and returns false.
        when {
            currentState == PushNotificationMessageState.RequestToEnableNotifications &&
                areNotificationsEnabled() -> {
                showMessage = true
                currentState = PushNotificationMessageState.EnabledFromSettings
            }
            (
                currentState == PushNotificationMessageState.EnabledFromSettings ||
                    currentState == PushNotificationMessageState.EnabledNoActionRequired
                ) &&
                !areNotificationsEnabled() -> {
                showMessage = true
                currentState = PushNotificationMessageState.RequestToEnableNotifications
            }
        }

        return showMessage
    }
}
