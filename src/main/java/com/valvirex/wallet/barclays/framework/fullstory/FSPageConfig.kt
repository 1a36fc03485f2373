/*
 * Holds a FullStory page name and its optional starting properties.
 */
package com.valvirex.wallet.barclays.framework.fullstory

abstract class FSPageConfig(
    val name: String,
    val properties: Map<String, String>? = null
)
