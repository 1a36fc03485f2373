/*
 * Enumerates four authentication kinds: authenticated, guest, anonymous and recognized.
 */
package com.valvirex.wallet.authentication.domain.utils

enum class AuthenticationType {
    AUTHENTICATED, GUEST, ANONYMOUS, RECOGNIZED
}
