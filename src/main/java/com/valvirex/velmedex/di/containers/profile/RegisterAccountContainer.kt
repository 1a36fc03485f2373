/*
 * Builds what the registration screen needs: a lifecycle ViewModel factory whose single
 * initializer puts together a RegisterViewModel from the shared injection objects and the input
 * field list given to the container. Nothing is built until the factory is asked for a
 * RegisterViewModel, and each creation reads the injection objects as they are at that moment.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.presentation.session.profile.register.RegisterViewModel
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

/**
 * The inputFields list is not stored as a property; the factory lambda captures it and passes it
 * unchanged to every RegisterViewModel it creates, so it must be known when the container is
 * constructed.
 */
class RegisterAccountContainer(
    inputFields: List<Int>,
) : BaseContainer() {
    /** Provides the local access token use case. **/
    val localAccessTokenUseCase: LocalAccessTokenUseCase get() = UseCasesInjection.localAccessTokenUseCase

    /**
     * ViewModel factory for registration screen.
     *
     * This factory is responsible for creating and providing an instance of the [RegisterViewModel]
     * with the required dependencies. It leverages the [InitializerViewModelFactoryBuilder] to
     * manage dependency injection and ensure proper lifecycle handling.
     *
     * Dependencies:
     * - [AccountUseCase]: Use case for account management.
     * - [RegisterAccountUseCase]: Contains logic for registering a user.
     * - [EncryptionHelper]: Provides encryption and decryption utilities.
     * - [AuthenticationServiceManager]: Manages authentication services.
     * - [ValueCenterFlagUseCase]: Handles logic related to value center flags.
     * - [PersonalizationService]: Manages personalized user settings.
     * - [NewRelicClient]: Handles monitoring and analytics.
     * - [UniqueIdentifierProvider]: Provides unique identifiers for sessions or users.
     * - [inputFields]: List of integers representing input field identifiers.
     */
    val registerViewModelFactory = viewModelFactory {
        // This lambda runs only when a ViewModelProvider using this factory has no
        // RegisterViewModel in its store yet; later requests from the same owner return the stored
        // instance without running it again.
        initializer {
            // A new EncryptionHelper is built from the application context for each view model,
            // while the use cases and services come from the injection objects.
            RegisterViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                registerAccountUseCase = UseCasesInjection.registerAccountUseCase,
                encryptionHelper = EncryptionHelper(BaseInjection.applicationContext),
                authenticationServiceManager = FrameworkInjection.authenticationServiceManager,
                valueCenterFlagUseCase = UseCasesInjection.valueCenterFlagUseCase,
                personalizationService = FrameworkInjection.personalizationService,
                newRelicClient = FrameworkInjection.newRelicClient,
                uuid = BaseInjection.uuidProvider,
                fieldsIds = inputFields,
            )
        }
    }
}
