/*
 * Welcome screen shown on a first start: the landing image the splash loaded, sign in and create
 * account (both in SessionActivity) and start shopping. Opening it marks the welcome as seen; a
 * finished sign-in or registration, or start shopping, goes on to home.
 */
package com.valvirex.velmedex.presentation.welcome

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.splash.WelcomeFragmentArgs
import app.splash.WelcomeViewModel
import com.valvirex.velmedex.databinding.FragmentWelcomeBinding
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.shared.ImageBytesSharedViewModel

class WelcomeFragment : Fragment() {

    private var _binding: FragmentWelcomeBinding? = null
    private val binding get() = _binding!!

    private val args: WelcomeFragmentArgs by navArgs()

    private val viewModel: WelcomeViewModel by viewModels {
        WelcomeFragmentViewModelFactory(requireContext().applicationContext)
    }

    private val imageBytesSharedViewModel: ImageBytesSharedViewModel by activityViewModels()

    private val sessionLauncher: SessionLauncher by lazy { SessionLauncher(requireContext()) }

    private val sessionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSessionResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back leaves the app instead of returning to the splash.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageRetrieveHandler = ImageRetrieveHandler(this)
        imageBytesSharedViewModel.imageBytesLiveData.observe(viewLifecycleOwner) { imageRetrieveHandler(it) }
        with(binding) {
            buttonSignIn.setOnClickListener { sessionLauncher.navigateToSignInForResult(sessionResultLauncher) }
            buttonRegister.setOnClickListener { sessionLauncher.navigateToRegisterForResult(sessionResultLauncher) }
            buttonStartShopping.setOnClickListener { navigateToHome() }
        }
        viewModel.loadWelcomeState()
    }

    fun onImageRetrieve(imageBytes: ByteArray) {
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)?.let {
            binding.imageBackground.setImageBitmap(it)
        }
    }

    fun exitApp() {
        requireActivity().finish()
    }

    private fun onSessionResult(result: ActivityResult) {
        // A cancelled sign-in or registration keeps the user here.
        if (result.resultCode == Activity.RESULT_OK) {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        findNavController().navigate(
            WelcomeFragmentDirections.actionWelcomeDestToHomeDest(
                navigateToHome = args.navigateToHome,
                deepLink = args.deepLink
            )
        )
        // Home is another activity: the welcome flow ends with it.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        with(binding) {
            buttonSignIn.setOnClickListener(null)
            buttonRegister.setOnClickListener(null)
            buttonStartShopping.setOnClickListener(null)
        }
        _binding = null
        super.onDestroyView()
    }
}
