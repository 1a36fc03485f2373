/*
 * Holds request codes 3 and 4 plus a private label, and @file:JvmName fixes the class name that
 * Java callers see.
 */
@file:JvmName("CreditCardDetailsFragmentKt")

package com.valvirex.wallet.barclays.app.presentation.card.summary.details

private const val GOOGLE_PAY_EVENT_NAME = "Google Pay"
const val REQUEST_CODE_PUSH_TOKENIZE = 3
const val REQUEST_CREATE_WALLET = 4
