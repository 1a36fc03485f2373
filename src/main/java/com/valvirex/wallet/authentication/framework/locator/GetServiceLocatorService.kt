/*
 * Supplies the four service locators, so callers can obtain each group of Retrofit services from
 * one source.
 */
package com.valvirex.wallet.authentication.framework.locator

interface GetServiceLocatorService {
    val sessionServiceLocator: SessionServiceLocator
    val unauthenticatedServiceLocator: UnauthenticatedServiceLocator
    val authenticatedServiceLocator: AuthenticatedServiceLocator
    val revokeSessionsServiceLocator: RevokeSessionsServiceLocator
}
