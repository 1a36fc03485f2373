/*
 * Models the closed set of UI node kinds that kotlinx.serialization can encode and decode
 * polymorphically. Each subtype wraps one `node` payload, and the `@SerialName` text is written as
 * the class discriminator (by default a "type" field) next to it, for example
 * {"type":"Column","node":{...}}. Decoding reads the discriminator first and then picks the
 * matching payload serializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class UiNode {
  @Serializable
  @SerialName("AccessibilityGrouped")
  public data class AccessibilityGrouped(
    val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
  ) : UiNode()

  @Serializable
  @SerialName("BasicText")
  public data class BasicText(
    val node: BasicTextModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("BottomSheet")
  public data class BottomSheet(
    val node: BottomSheetModel<ViewNode2, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("CarouselDistribution")
  public data class CarouselDistribution(
    val node: CarouselDistributionModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("CloseButton")
  public data class CloseButton(
    val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("Column")
  public data class Column(
    val node: ColumnModel<ViewNode3, OuterLayoutWhenPredicate>,
  ) : UiNode()

  /**
   * The discriminator "GroupedDistribution" decodes into a `TextSource` payload, so the payload
   * type is chosen by this wrapper, not by the name.
   */
  @Serializable
  @SerialName("GroupedDistribution")
  public data class GroupedDistribution(
    val node: TextSource<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("OneByOneDistribution")
  public data class OneByOneDistribution(
    val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("Overlay")
  public data class Overlay(
    val node: OverlayModel<ViewNode2, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("ProgressControl")
  public data class ProgressControl(
    val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("ProgressIndicator")
  public data class ProgressIndicator(
    val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("RichText")
  public data class RichText(
    val node: RichTextModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("Row")
  public data class Row(
    val node: RowModel<ViewNode3, OuterLayoutWhenPredicate>,
  ) : UiNode()

  /**
   * The scrollable containers take `LayoutNode2` children, while `Column`, `Row`, `When` and
   * `ZStack` take `ViewNode3`. Changing a child type argument changes which child JSON the payload
   * accepts.
   */
  @Serializable
  @SerialName("ScrollableColumn")
  public data class ScrollableColumn(
    val node: ScrollableColumnModel<LayoutNode2, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("ScrollableRow")
  public data class ScrollableRow(
    val node: ScrollableRowModel<LayoutNode2, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("StaticIcon")
  public data class StaticIcon(
    val node: StaticIconModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("StaticImage")
  public data class StaticImage(
    val node: StaticImageModel<OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("StaticLink")
  public data class StaticLink(
    val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("When")
  public data class When(
    val node: WhenModel<ViewNode3, OuterLayoutWhenPredicate>,
  ) : UiNode()

  @Serializable
  @SerialName("ZStack")
  public data class ZStack(
    val node: ZStackModel<ViewNode3, OuterLayoutWhenPredicate>,
  ) : UiNode()
}
