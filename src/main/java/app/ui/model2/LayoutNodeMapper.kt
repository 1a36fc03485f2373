package app.ui.model2

import app.layout.model.BottomSheetModel
import app.layout.model.CarouselModel
import app.layout.model.ColumnModel
import app.layout.model.ComponentModel
import app.layout.model.ContainerModel2
import app.layout.model.GroupedModel
import app.layout.model.ImageModel
import app.layout.model.LayoutNode
import app.layout.model.OneByOneModel
import app.layout.model.OverlayModel
import app.layout.model.ProgressIndicatorModel
import app.layout.model.RowModel
import app.layout.model.TextModel
import app.layout.model.WhenModel
import app.layout.model.ZStackModel

/**
 * Maps one node of the layout tree to its UI model, each kind through its own mapper. The when is
 * over the sealed LayoutNode, so a new node kind fails to compile until it is mapped here.
 */
internal fun LayoutNode.toBackground(isDarkModeEnabled: Boolean): LayoutChild =
    when (this) {
        is ColumnModel -> toLayout(isDarkModeEnabled)
        is RowModel -> toStyle(isDarkModeEnabled)
        is ZStackModel -> toLayoutModel(isDarkModeEnabled)
        is TextModel -> toTextComponentModel(isDarkModeEnabled)
        is ImageModel -> toUiModel(isDarkModeEnabled)
        is ComponentModel -> toUiModel(isDarkModeEnabled)
        is ProgressIndicatorModel -> toContainerUiModel(isDarkModeEnabled)
        is CarouselModel -> toProgressIndicatorUiModel(isDarkModeEnabled)
        is GroupedModel -> toLayoutModel(isDarkModeEnabled)
        is OneByOneModel -> toLayoutUiModel(isDarkModeEnabled)
        is WhenModel -> toUiModel(isDarkModeEnabled)
        is OverlayModel -> toRenderModel(isDarkModeEnabled)
        is BottomSheetModel -> toScreenUiModel(isDarkModeEnabled)
        // Links, buttons and responses have UI models but no mapper from their container in this
        // copy.
        is ContainerModel2 -> throw IllegalArgumentException("No UI model for ${this::class.simpleName}")
    }
