/*
 * Builds a new PersonalizationService by wiring a local data source, a remote data source and a
 * mapper from state held in the PersonalizationAppContainer. The local source gets the database,
 * preferences data store and expiry time that PersonalizationConfig.init stored on the database
 * manager, and the remote source gets its API from the service locator.
 */
package com.valvirex.wallet.personalization.library.app.gateway.provider

import com.valvirex.wallet.personalization.library.app.config.PersonalizationAppContainer
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationServiceImpl
import com.valvirex.wallet.personalization.library.app.model.PersonalizationMapper
import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationLocalDataSourceImpl
import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationRemoteDataSourceImpl

interface PersonalizationProvider {

    /**
     * Each call returns a new PersonalizationServiceImpl with its own default Mutex, so requests
     * share a lock only when they go through the same returned service.
     */
    fun getPersonalizationService(): PersonalizationService {
        PersonalizationAppContainer.getInstance().run {
            val personalizationLocalDataSource = PersonalizationLocalDataSourceImpl(
                database = personalizationDatabaseManager.database,
                preferencesDataStore = personalizationDatabaseManager.preferencesDataStore,
                expiredTime = personalizationDatabaseManager.expireTime
            )
            val personalizationRemoteDataSource = PersonalizationRemoteDataSourceImpl(
                personalizationCallService = serviceLocator.providerPersonalizationService()
            )
            // The return inside run exits getPersonalizationService itself, not only the lambda.
            return PersonalizationServiceImpl(
                localDataSource = personalizationLocalDataSource,
                remoteDataSource = personalizationRemoteDataSource,
                personalizationMapper = PersonalizationMapper()
            )
        }
    }

}
