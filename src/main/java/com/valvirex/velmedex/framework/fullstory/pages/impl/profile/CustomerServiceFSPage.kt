/*
 * Singleton config for customer service, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object CustomerServiceFSPage : FSPageConfig(
    name = FS_PAGE_NAME_CUSTOMER_SERVICE
)
