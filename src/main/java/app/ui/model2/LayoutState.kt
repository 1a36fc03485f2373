package app.ui.model2

/**
 * viewableItems is the only mutable field; everything else is fixed at construction.
 */
class LayoutState(
  val currentOffer: Int,
  val totalOffer: Int,
  val breakpoints: List<Int>,
  val creativeCopy: Map<String, String>,
  var viewableItems: List<Int>,
  val isDarkModeEnabled: Boolean,
  val customStateMap: Map<String, Int>,
) {
  /** The name the ui components read the dark mode flag by. */
  val darkModeEnabled: Boolean
    get() = isDarkModeEnabled
}
