/*
 * Delegates to the wrapped provider on every call, returning whatever ViewModelStoreOwner it
 * yields without caching.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
	private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
		return provider.invoke()
	}
}
