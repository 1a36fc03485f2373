/*
 * Shows read-only session details: the session id, the access token and a customer id that loads
 * asynchronously. Its dependencies are built lazily from AppConfig, so requireContext is called
 * only on first use, after the fragment is attached. viewModelLazy reads sessionDetailsLazy, which
 * reads configLazy through appConfig. onBindDialogView fills the id and token at once and launches
 * a lifecycleScope coroutine for the customer id. Closing the dialog stores nothing.
 */
package com.valvirex.velmedex.presentation.backdoor.sessioninfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceDialogFragmentCompat
import api.AccountApiService
import auth3.SessionProvider
import accesstoken.AccessTokenRepository
import app.account.AccountLocalDataSourceDelegate
import app.profile.session.SessionIdProvider
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.SessionDetailsPreviewBinding
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.presentation.backdoor.preference.SessionDetailsPreference
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.launch
import ui.AccountUseCase

internal class SessionPreferenceDialogFragment : PreferenceDialogFragmentCompat() {

	private var binding: SessionDetailsPreviewBinding? = null

	/**
	 * Built on its first access, which happens inside the coroutine launched at bind time. That
	 * access also creates the database handle and forces the session provider.
	 */
	private val viewModelLazy = lazy {
		AccountUseCase(
			AccountLocalDataSourceDelegate(
				AccountLocalDataSourceImpl(
					VelmedexDatabase.getDatabase(requireContext()),
					AccountMapper()),
			),
			SessionIdProvider(sessionDetailsLazy.value),
		)
	}

	/**
	 * Each call returns the same AccountUseCase instance, created on the first call.
	 */
	private fun getViewModel(): AccountUseCase = viewModelLazy.value

	private val configLazy = lazy {
		AppConfig.getOrCreate(requireContext())
	}
	private val sessionDetailsLazy = lazy {
		appConfig.getSessionProvider()
	}
	/**
	 * The repository is built from the API config of the same cached AppConfig.
	 */
	private val repositoryLazy = lazy {
		AccessTokenRepository(AccountApiService(appConfig.getApiConfig()))
	}

	private val appConfig: AppConfig
		get() = configLazy.value
	private val repository: AccessTokenRepository
		get() = repositoryLazy.value
	private val sessionDetails: SessionProvider
		get() = sessionDetailsLazy.value

	fun getBinding(): SessionDetailsPreviewBinding = binding!!

	private fun getSessionDetailsPreference(): SessionDetailsPreference = preference as SessionDetailsPreference

	override fun onBindDialogView(view: View) {
		super.onBindDialogView(view)
		binding = SessionDetailsPreviewBinding.bind(view)

		getBinding().sessionIdValue.text = sessionDetails.sessionId.toString()
		// Both values are read once, when the view is bound, so they do not refresh while the
		// dialog stays open.
		getBinding().accessTokenValue.text = repository.getAccessToken().toString()

		lifecycleScope.launch {
			// When the customer id's string form is empty, the fallback "unavailable" resource
			// text is shown instead. The view update runs after the suspending call returns, so it
			// needs the binding to still be set.
			getViewModel().getCustomerId().toString().takeIf { it.isNotEmpty() }?.let(getBinding().brazeIdValue::setText)
				?: getBinding().brazeIdValue.setText(getString(R.string.backdoor_session_customer_id_unavailable))
		}
	}

	/**
	 * The dialog only displays data, so there is nothing to persist on either button.
	 */
	override fun onDialogClosed(positiveResult: Boolean) {
		/* N/O */
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			// Fails fast if the bound preference is not a SessionDetailsPreference
			getSessionDetailsPreference()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The binding is dropped here, and getBinding throws if it is called after this point.
		binding = null
	}

	companion object {

		/**
		 * The "key" argument tells the base class which preference this dialog belongs to.
		 */
		fun newInstance(preferenceKey: String): SessionPreferenceDialogFragment = SessionPreferenceDialogFragment().apply {
			arguments = bundleOf("key" to preferenceKey)
		}
	}
}
