/*
 * File-private function that returns the payment request code from NavigationConstants.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import com.valvirex.wallet.barclays.app.navigation.NavigationConstants

private object IntegerProvider : Function0<Int> by { NavigationConstants.PAYMENT_REQUEST_CODE }
