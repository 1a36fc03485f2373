/*
 * Notification-prompt states; PushNotificationMessageUseCase moves between them as the system
 * setting changes.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.neworder

enum class PushNotificationMessageState {
    EnabledNoActionRequired,
    RequestToEnableNotifications,
    EnabledFromSettings
}
