/*
 * Answers whether notifications are enabled by delegating straight to the injected repository.
 */
package com.valvirex.velmedex.domain.notifications

import com.valvirex.velmedex.domain.notifications.repository.NotificationsRepository

class NotificationsUseCase(
    private val repository: NotificationsRepository
) { fun isEnabled(): Boolean = repository.isEnabled() }
