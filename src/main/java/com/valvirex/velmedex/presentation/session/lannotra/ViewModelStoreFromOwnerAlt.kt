package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.o0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerAlt(
	private val owner: dk0.m_2<ViewModelStoreOwner>,
) : pk0.a_2<ViewModelStore> {
	/**
	 * Fetches the store on each invoke; no instance is kept.
	 */
	override fun invoke(): ViewModelStore = o0_2.a(owner).viewModelStore
}
