/*
 * Properties transition that pairs a duration with a target style; its rule list is private.
 */
package app.layout.model

class StyledTransition (
    private val predicates: List<StyleRule>,
    val duration: Int,
    val style: PropertyWithContainer
) : PropertiesTransition
