/*
 * Sealed marker for property transitions; StyledTransition implements it.
 */
package app.layout.model

sealed interface PropertiesTransition
