/*
 * Declares a title and subtitle pair of text for an item.
 */
package labels

interface ItemLabels {
    val title: String
    val subtitle: String
}
