/*
 * Declares two accessors, one returning a code challenge string and one returning a code verifier
 * string.
 */
package com.valvirex.wallet.authentication.domain.challenge

interface CodeChallengeRepository {

    fun getCodeChallenge(): String

    fun getCodeVerifier(): String
}
