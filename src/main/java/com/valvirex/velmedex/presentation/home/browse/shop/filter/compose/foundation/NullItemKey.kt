/*
 * Ignores its argument and always returns null, so one shared instance can serve every list whose
 * items need no key.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import kotlin.jvm.internal.Lambda

// Default item key/content type: always null.
object NullItemKey : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(nullItem: Any?): Any? = null
}
