/*
 * Contract for any component that must be told the current session ID.
 */
package com.valvirex.wallet.authentication.domain.session

interface SessionIdSetter {
    fun setCurrentSessionId(id: String)
}
