package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.o0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(
	private val owner: dk0.m_2<ViewModelStoreOwner>,
) : pk0.a_2<ViewModelStore> {
	/**
	 * The store is looked up on each invoke, not held here.
	 */
	override fun invoke(): ViewModelStore = o0_2.a(owner).viewModelStore
}
