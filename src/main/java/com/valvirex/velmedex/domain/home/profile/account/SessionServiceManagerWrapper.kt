/*
 * Supplies the session id and the unknown shopper id as plain strings.
 */
package com.valvirex.velmedex.domain.home.profile.account

interface SessionServiceManagerWrapper {
    fun getSessionId(): String
    fun getUnknownShopperId(): String
}
