/*
 * Holds one shared container that creates the personalization ServiceLocator and
 * PersonalizationDatabaseManager once per instance.
 */
package com.valvirex.wallet.personalization.library.app.config

import com.valvirex.wallet.personalization.library.framework.locator.PersonalizationDatabaseManager
import com.valvirex.wallet.personalization.library.framework.locator.ServiceLocator

class PersonalizationAppContainer {
    internal val serviceLocator = ServiceLocator()
    internal val personalizationDatabaseManager = PersonalizationDatabaseManager()

    companion object {
        @Volatile
        private var INSTANCE: PersonalizationAppContainer? = null

        // The second null check inside the lock stops two threads from both building a container,
        // and Volatile makes the stored instance visible to other threads.
        fun getInstance() = INSTANCE ?: synchronized(this) {
            INSTANCE ?: PersonalizationAppContainer().also { INSTANCE = it }
        }

        // The next getInstance builds a new container, but existing references still point to the
        // old one.
        fun invalidate() {
            INSTANCE = null
        }
    }
}
