/*
 * Storage contract that holds a readable and writable session ID and unknown shopper ID.
 */
package com.valvirex.wallet.authentication.domain.session

interface SessionPreference {
    var sessionId: String?
    var unknownShopperId: String?
}
