/*
 * Configures the personalization library by storing a Retrofit client, an opened Room database, a
 * cache expiry and a preferences data store in the container returned by
 * PersonalizationAppContainer.getInstance(). PersonalizationProvider reads these fields back from
 * that container when it builds a service, so init is expected to run first.
 */
package com.valvirex.wallet.personalization.library.app.gateway.provider

import android.content.Context

import com.valvirex.wallet.personalization.library.app.config.PersonalizationAppContainer
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationConfig
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationDatabase

import retrofit2.Retrofit

internal class PersonalizationConfigImpl: PersonalizationConfig {

    /**
     * Fetched once when the object is created, and init writes into this container.
     */
    private val instance = PersonalizationAppContainer.getInstance()

    override fun init(networkClient: Retrofit, cacheExpirationTime: Long, context: Context) {
        instance.serviceLocator.setNetworkClient(networkClient)
        instance.personalizationDatabaseManager.let {
            it.database = PersonalizationDatabase.getDataBase(context)
            it.expireTime = cacheExpirationTime
            it.initPreferencesDataStore(context)
        }
    }

}
