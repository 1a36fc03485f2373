/*
 * Returns the fragment's arguments Bundle to whatever parses navigation arguments from it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.os.Bundle
import androidx.fragment.app.Fragment

/* synthetic class */
class FragmentArgumentsProvider(
  private val `$this_navArgs`: Fragment,
) : Function0<Bundle> {
  override fun invoke(): Bundle {
    // Null arguments fail fast with an IllegalStateException that names the fragment.
    return checkNotNull<Bundle>(`$this_navArgs`.getArguments()) { "Fragment ${`$this_navArgs`} has null arguments"  };
  }
}
