/*
 * Receives a tapped promo code string and forwards it, together with the captured fragment, to
 * AccountRedesignFragment.handlePromoCodeTapped.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class PromoCodeTappedHandler(
	private val fragment: AccountRedesignFragment
) : Function1<String, Unit> {
	override fun invoke(promoCode: String) {
		handlePromoCodeTapped(promoCode)
	}

	fun handlePromoCodeTapped(promoCode: String) {
		AccountRedesignFragment.handlePromoCodeTapped(fragment, promoCode)
	}
}
