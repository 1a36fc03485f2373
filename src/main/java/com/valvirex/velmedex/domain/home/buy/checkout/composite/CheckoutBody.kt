package com.valvirex.velmedex.domain.home.buy.checkout.composite

/**
 * Base class for all Composite body classes sent to update/add checkout information
 */
interface CheckoutBody
