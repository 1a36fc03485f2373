/*
 * Pairs a response button's layout data with the response option and open target it carries, and
 * exposes that layout through the PropertiesUiModel and LayoutNode interfaces. The interface
 * getters hand out the private constructor values under other names, so code walking the layout
 * sees the children as rows, the button properties as cells and the transition duration as count.
 * Equality, hashing and text cover all nine constructor values.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import com.raltetia.core.ui.OpenTarget
import androidx.compose.ui.Alignment

/**
 * UI model for a response button: its layout properties, children, transition settings,
 * the response option it carries and the target it opens.
 */
class ResponseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    private val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    private val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    private val children: List<LayoutChild>,
    private val buttonProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    private val transitionProperty: ContainerPropertiesUiModel?,
    private val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: OpenTarget
) : PropertiesUiModel, LayoutNode {
    /**
     * Each getter returns the stored reference without copying it, so a caller sees exactly the
     * list given to the constructor.
     */
    override val rows: List<LayoutChild>
        get() = children

    /**
     * cells is null whenever no button properties were given, so readers of this interface have to
     * handle that case.
     */
    override val cells: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?
        get() = buttonProperties

    override val arrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>
        get() = horizontalArrangements

    override val alignments: List<BasicStateBlockUiModel<Alignment.Vertical>>
        get() = verticalAlignments

    /**
     * sizing is the transition property, whose own equals compares every field.
     */
    override val sizing: ContainerPropertiesUiModel?
        get() = transitionProperty

    /**
     * count carries the transition duration, not a number of items: a duration of 300 gives a
     * count of 300.
     */
    override val count: Int
        get() = transitionDuration

    /**
     * Compares every constructor value in order and returns the openTarget comparison directly as
     * the last step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseButtonUiModel) return false

        if (properties != other.properties) return false
        if (horizontalArrangements != other.horizontalArrangements) return false
        if (verticalAlignments != other.verticalAlignments) return false
        if (children != other.children) return false
        if (buttonProperties != other.buttonProperties) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionDuration != other.transitionDuration) return false
        if (responseOption != other.responseOption) return false

        return openTarget == other.openTarget
    }

    override fun hashCode(): Int {
        var result = properties?.hashCode() ?: 0
        result = 31 * result + horizontalArrangements.hashCode()
        result = 31 * result + verticalAlignments.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + (buttonProperties?.hashCode() ?: 0)
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        // An Int's hash code is its own value, so a duration of 300 adds 300 after the multiply by
        // 31.
        result = 31 * result + transitionDuration.hashCode()
        result = 31 * result + (responseOption?.hashCode() ?: 0)
        result = 31 * result + openTarget.hashCode()
        return result
    }

    /**
     * Uses the constructor names, not the interface names such as rows or count.
     */
    override fun toString(): String =
        "ResponseButtonUiModel(properties=$properties, horizontalArrangements=$horizontalArrangements, " +
            "verticalAlignments=$verticalAlignments, children=$children, buttonProperties=$buttonProperties, " +
            "transitionProperty=$transitionProperty, transitionDuration=$transitionDuration, " +
            "responseOption=$responseOption, openTarget=$openTarget)"
}
