/*
 * Declares file-private constants: tab positions 0 for sign in and 1 for create account, logging
 * labels, and a scroll state of 0.
 */
package com.valvirex.velmedex.presentation.session.profile

import androidx.fragment.app.Fragment

// Adapter positions
private const val SIGN_IN_INDEX = 0
private const val CREATE_ACCOUNT_INDEX = 1

// Logging
private const val LOG_CALLED_FROM_VALUE = "SessionFragment"
private const val UNKNOWN_POSITION_TEXT = "Unknown position:"

private const val SCROLL_STATE = 0

/**
 * Sign-in and create-account tabs of the session flow.
 */
class SessionFragment : Fragment() {

    /**
     * Told of the tab the user is on and of each tab change (SessionActivity tracks them).
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
        fun onItemChanged()
    }

    companion object {
        /**
         * Tab shown first; tabPosition is its page in the pager.
         */
        enum class SessionTabs(val tabPosition: Int) {
            AUTHENTICATED_SIGN_IN_TAB(SIGN_IN_INDEX),
            REGISTER_TAB(CREATE_ACCOUNT_INDEX),
            GUEST_SIGN_IN_TAB(SIGN_IN_INDEX)
        }

        enum class SessionType {
            REGULAR_AUTHENTICATED_SIGN_IN,
            GUEST_SIGN_IN
        }
    }
}
