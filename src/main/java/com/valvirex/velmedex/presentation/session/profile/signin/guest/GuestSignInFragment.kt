/*
 * Declares a file-private Long constant, KEYBOARD_DELAY, set to 500.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.databinding.FragmentGuestSignInBinding

private const val KEYBOARD_DELAY: Long = 500

/**
 * The guest sign-in tab of the session screen (SessionType.GUEST_SIGN_IN). Only its form is shown
 * so far; the guest web-view sign-in (GuestSignInControllerImpl, job B5) is not wired to it yet.
 */
class GuestSignInFragment : Fragment() {

    private var _binding: FragmentGuestSignInBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
