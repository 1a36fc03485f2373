/*
 * Base for fragments whose whole view is Compose content: the view is a ComposeView showing
 * Content() inside VelmedexTheme, disposed with the fragment's view lifecycle.
 */
package com.valvirex.velmedex.presentation.utils.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // Qualified: inside apply, a bare Content() is ComposeView's own and recurses.
        setVelmedexThemedContent { this@ComposeFragment.Content() }
    }
}
