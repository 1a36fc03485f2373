/*
 * Declares private constants: a password length cap of 24, two biometric enrollment flags and zero
 * padding.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.databinding.FragmentRegisterBinding

private const val MAX_LENGTH_PASSWORD = 24
private const val BIOMETRICS_NOT_ENROLLED = false
private const val BIOMETRICS_ENROLLED = true

private const val NO_PADDING = 0

/**
 * The create-account tab of the session screen. Only its form is shown so far; the
 * registration (RegisterViewModel, job B4) is not wired to it yet.
 */
class RegisterFragment : Fragment() {

    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
