/*
 * Base page setup: a name and optional properties handed to FS.page.
 */
package com.valvirex.velmedex.framework.fullstory.pages

abstract class FSPageConfig(val name: String, val properties: Map<String, String?>? = null)
