/*
 * Carries independent flags for anonymous, guest, logged-in and recognized users, plus nullable
 * tracking, email and view-date strings; nothing here keeps the flags consistent with each other.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class UserContext(
    val anonymousUser: Boolean,
    val campaignTrackingId: String?,
    val isGuest: Boolean,
    val loggedInUser: Boolean,
    val maskedEmailAddress: String?,
    val recognizedUser: Boolean,
    val userEmailEncrypt: String?,
    val userEmailEncrypt256: String?,
    val userEmailMMEncrypt: String?,
    val viewDate: String?
)
