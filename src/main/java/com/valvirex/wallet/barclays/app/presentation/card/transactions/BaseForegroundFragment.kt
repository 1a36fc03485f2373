package com.valvirex.wallet.barclays.app.presentation.card.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the transactions screens: inflates viewLayout and looks the service locator up once,
 * on first use of locator.
 */
abstract class BaseForegroundFragment<L : Any> : Fragment() {
    abstract val serviceLocatorProvider: () -> L
    abstract val viewLayout: Int

    val locator: L by lazy { serviceLocatorProvider() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(viewLayout, container, false)
}
