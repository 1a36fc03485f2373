/*
 * Returns the fragment's arguments Bundle when asked, throwing IllegalStateException naming the
 * fragment if no arguments were set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
	private val fragment: Fragment
) : Function0<Bundle> {
	override fun invoke(): Bundle {
		return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
	}
}
