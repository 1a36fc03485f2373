/*
 * Declares NonCheckout, an empty marker interface that adds no members to the types that implement
 * it.
 */
package com.valvirex.common.ui.interfaces

interface NonCheckout
