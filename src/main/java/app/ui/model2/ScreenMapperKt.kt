package app.ui.model2

import app.layout.model.BottomSheetModel
import app.layout.model.StyledTransition
import app.layout.model.resolveColor
import app.layout.model.resolveUrl
import c2.f_2
import layout.b_2
import p1.p1_2

fun BottomSheetModel.toScreenUiModel(
    isDarkModeEnabled: Boolean,
): BottomSheetUiModel {
    // Shadows are always passed as null here. Borders and blurs pair with effects by index.
    val effects = properties?.mapIndexed { i, effect ->
        effect.mapEffect(
            null,
            containerProperties?.getOrNull(i)?.borderPropertiesModels,
            containerProperties?.getOrNull(i)?.blurs,
            isDarkModeEnabled,
        )
    }
    // Border thickness comes only from the first container property. Overflow falls back to Auto
    // for both a null and an empty list. The backdrop cannot close the sheet unless settings allow
    // it.
    return BottomSheetUiModel(
        effects = effects,
        scrimColor = bottomSheetWrapper?.background?.getOrNull(0)?.value?.backgroundColor?.resolveColor(isDarkModeEnabled)?.toColorLong() ?: p1_2.b.g(),
        borderThickness = containerProperties?.getOrNull(0)?.borderPropertiesModels?.value?.borderWidth?.toInt(),
        modifiers = children.map { it.modifiers(isDarkModeEnabled) },
        shapes = properties?.mapIndexed { i, it ->
            it.mapShape(containerProperties?.getOrNull(i))
        },
        backgroundImage = properties?.firstOrNull()?.value?.backgroundPropertiesModel?.backgroundImage?.let {
            BackgroundImageUiModel(
                null,
                it.url.resolveUrl(isDarkModeEnabled),
                contentScale = it.scaleType?.toContentScale() ?: f_2.a.d(),
                alignment = it.alignment?.toImageAlignment() ?: b_2.a.o(),
            )
        },
        backgroundColor = properties?.firstOrNull()?.value?.backgroundPropertiesModel?.backgroundColor?.resolveColor(isDarkModeEnabled)?.toColorLong() ?: p1_2.b.f(),
        overflow = containerProperties?.map { it.overflow?.value.toOverflow() }?.ifEmpty { null } ?: listOf(Overflow.Auto),
        transitionProperties = (propertiesTransition as? StyledTransition)?.style?.let { toTransitionProperty(it.from, it.to) },
        duration = (propertiesTransition as? StyledTransition)?.duration ?: 0,
        allowBackdropToClose = settings?.allowBackdropToClose ?: false
    )
}
