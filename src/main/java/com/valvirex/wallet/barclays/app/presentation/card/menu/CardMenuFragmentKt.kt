/*
 * Defines a private integer constant named TYPED_VALUE_TRUE with value -1.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

private const val TYPED_VALUE_TRUE = -1
