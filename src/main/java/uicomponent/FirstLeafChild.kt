package uicomponent

import app.ui.model2.LayoutChild
import app.ui.model2.WhenUiModel

/**
 * A When node only decides whether its children show, so the node whose properties place a child
 * in its parent is the first child below any When nodes. A When without children is its own leaf.
 */
internal fun LayoutChild.firstLeafChild(): LayoutChild =
    if (this is WhenUiModel) children.firstOrNull()?.firstLeafChild() ?: this else this
