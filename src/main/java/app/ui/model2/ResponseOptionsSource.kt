package app.ui.model2

/**
 * Interface representing a source of response options
 * for displaying and interacting with response components within a UI.
 */
interface ResponseOptionsSource : ListPropertiesModel {
    /**
     * List of LayoutChild objects used to define the layout
     * structure of response options within the UI.
     */
    val responseOptions: List<LayoutChild>

    /**
     * List of integers, one per breakpoint.
     */
    val breakpoints: List<Int>
}
