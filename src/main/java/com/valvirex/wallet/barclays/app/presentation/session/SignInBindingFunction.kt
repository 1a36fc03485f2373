package com.valvirex.wallet.barclays.app.presentation.session

import android.view.View
import com.valvirex.wallet.barclays.databinding.FragmentSignInBarclaysBinding

/**
 * Top-level lambda that provides FragmentSignInBarclaysBinding instances.
 */
internal val SignInBindingFunction: (View) -> FragmentSignInBarclaysBinding = { view ->
    FragmentSignInBarclaysBinding.bind(view)
}
