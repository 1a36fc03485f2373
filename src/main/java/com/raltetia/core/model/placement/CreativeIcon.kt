/*
 * An icon of a layouts creative, given by its name alone.
 */
package com.raltetia.core.model.placement

data class CreativeIcon(val name: String)
