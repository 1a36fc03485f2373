/*
 * Supplies the four service locators, so callers can obtain each group of Retrofit services from
 * one source.
 */
package com.valvirex.wallet.authentication.framework.locator

interface GetServiceLocatorService {
    fun getSessionServiceLocator(): SessionServiceLocator
    fun getUnauthenticatedServiceLocator(): UnauthenticatedServiceLocator
    fun getAuthenticatedServiceLocator(): AuthenticatedServiceLocator
    fun getRevokeSessionsServiceLocator(): RevokeSessionsServiceLocator
}
