/*
 * Models an account's login state as five singleton subtypes. Each subtype passes a distinct
 * integer code from the companion to status, and each maps to a lowercase analytics label.
 */
package com.valvirex.velmedex.domain.home.shared.account.model

private const val STATUS_AUTHENTICATED = "authenticated"
private const val STATUS_RECOGNIZED_AUTHENTICATED = "recognized"
private const val STATUS_GUEST = "guest"
private const val STATUS_UNRECOGNIZED = "unrecognized"

sealed class AccountLoggedStatus(val status: Int) {
    data object AuthenticatedStatus : AccountLoggedStatus(AUTHENTICATED_STATUS_CODE)
    data object RecognizedAuthenticatedStatus :
        AccountLoggedStatus(RECOGNIZED_AUTHENTICATED_STATUS_CODE)
    data object AnonymousStatus : AccountLoggedStatus(ANONYMOUS_STATUS_CODE)
    data object GuestStatus : AccountLoggedStatus(GUEST_STATUS_CODE)
    data object RecognizedGuestStatus : AccountLoggedStatus(RECOGNIZED_GUEST_STATUS_CODE)

    /**
     * The when is exhaustive over the sealed subtypes, so adding a subtype will not compile until
     * it gets a label. Both RecognizedGuestStatus and RecognizedAuthenticatedStatus report the
     * "recognized" label.
     */
    fun getSessionRecognitionStatusAnalytics(): String {
        return when (this) {
            is AuthenticatedStatus -> STATUS_AUTHENTICATED
            is RecognizedAuthenticatedStatus -> STATUS_RECOGNIZED_AUTHENTICATED
            is GuestStatus -> STATUS_GUEST
            is RecognizedGuestStatus -> STATUS_RECOGNIZED_AUTHENTICATED
            is AnonymousStatus -> STATUS_UNRECOGNIZED
        }
    }


    /**
     * Codes 1 to 5 are each used by exactly one subtype, so a status value identifies one state.
     */
    companion object {
        const val AUTHENTICATED_STATUS_CODE = 1
        const val RECOGNIZED_AUTHENTICATED_STATUS_CODE = 2
        const val ANONYMOUS_STATUS_CODE = 3
        const val GUEST_STATUS_CODE = 4
        const val RECOGNIZED_GUEST_STATUS_CODE = 5
    }
}
