package com.valvirex.velmedex.domain.home.buy.model

/**
 * The authentication status model.
 *
 * @property isAuthenticatedReturningCustomer indicates if a returning customer has been authenticated.
 * @property isAuthenticatedNewCustomer indicates if a new customer has been authenticated
 */
data class AuthenticationStatus(
        val isAuthenticatedReturningCustomer: Boolean,
        val isAuthenticatedNewCustomer: Boolean
)
