/*
 * Pairs a list of viewable item integers with a transition model.
 */
package app.layout.model

data class GroupedSettingsModel(val viewableItems: List<Int>, val transition: TransitionModel)
