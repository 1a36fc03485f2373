/*
 * Holds one private base address that ends in an empty refId parameter.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard.delegate

internal const val REF_ID = "https://store.example/nativeapps/apply/cb?refId="
