/*
 * Pass-through around another owner provider; each invoke calls it again, so repeated calls may
 * yield different owners.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProviderAlt(
	private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
		return provider.invoke()
	}
}
