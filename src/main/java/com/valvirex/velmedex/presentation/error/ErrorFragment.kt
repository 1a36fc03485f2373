/*
 * Full-screen error shown in a host's error container by ErrorHandlerControllerImpl: a title and
 * subtitle for the error type, the error's code and message, and a refresh button that reports the
 * retry to the host's listener.
 */
package com.valvirex.velmedex.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ErrorFragmentBinding

class ErrorFragment : Fragment() {

    /**
     * Told when the user taps refresh.
     */
    interface OnRetryListener {
        fun onRetryRequested()
    }

    /**
     * What a host's error controller answers to.
     */
    interface Callbacks : OnRetryListener

    private var onRetryListener: OnRetryListener? = null

    private var _binding: ErrorFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Reached from the graph without arguments the screen shows a server error.
     */
    private val errorType: ErrorScreenType
        get() = arguments?.getString(ARG_ERROR_TYPE)?.let { ErrorScreenType.valueOf(it) }
            ?: ErrorScreenType.SERVER_ERROR

    private val errorMessage: String
        get() = arguments?.getString(ARG_ERROR_MESSAGE).orEmpty()

    fun setOnRetryListener(listener: OnRetryListener?) {
        onRetryListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val (title, subtitle) = when (errorType) {
            ErrorScreenType.POOR_CONNECTION ->
                R.string.text_error_poor_connection_title to R.string.text_error_poor_connection_subtitle
            ErrorScreenType.SERVER_ERROR ->
                R.string.text_error_server_title to R.string.text_error_server_subtitle
            ErrorScreenType.AUTHORIZATION_CANCELLED ->
                R.string.text_error_authorization_cancelled_title to R.string.text_error_authorization_cancelled_subtitle
        }
        with(binding) {
            titleText.setText(title)
            subtitleText.setText(subtitle)
            debugMessageText.text = errorMessage
            debugMessageText.visibility = if (errorMessage.isBlank()) View.GONE else View.VISIBLE
            refreshButton.setOnClickListener { onRetryListener?.onRetryRequested() }
        }
    }

    override fun onDestroyView() {
        binding.refreshButton.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ERROR_TYPE = "errorType"
        private const val ARG_ERROR_MESSAGE = "errorMessage"

        fun newInstance(errorType: ErrorScreenType, message: String): ErrorFragment =
            ErrorFragment().apply {
                arguments = bundleOf(
                    ARG_ERROR_TYPE to errorType.name,
                    ARG_ERROR_MESSAGE to message
                )
            }
    }
}
