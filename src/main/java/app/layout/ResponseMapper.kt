/*
 * Converts network-layer models into app-level models, and app-level diagnostic and event models
 * into network requests. Init and experience responses are mapped top-down: placements, slots,
 * offers, creatives and response options each pass through a small private converter. For plugin
 * responses, layout schemas are also turned into node trees by dispatchLayout, using the shared
 * dataBinding. Each slot's variant node is then appended into the first OneByOne or Carousel
 * container found in the outer layout, which changes that tree in place. The internal to* methods
 * are the only entry points; every other method is private.
 */
package app.layout

import rokt.sdk.RoktValueBinder as DataBinding

import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout

import network.model.NetworkPlugin
import network.model.NetworkPlacementLayoutCode
import network.model.NetworkSignalType
import network.model.NetworkSlot
import network.model.NetworkSlotLayout
import network.model.NetworkAction
import network.model.NetworkCreativeIcon
import network.model.NetworkCreativeImage
import network.model.NetworkCreativeLayout
import network.model.NetworkCreative
import network.model.NetworkCreativeLink
import network.model.NetworkExperienceResponse
import network.model.LayoutVariant
import network.model.NetworkOffer
import network.model.NetworkOfferLayout
import network.model.NetworkPlacement
import network.model.NetworkPlacementContext
import network.model.ResponseOptionModel
import network.model.RootSchemaModel
import network.model.LayoutSettings
import network.model.LayoutNode as NetworkLayoutSchema

import kh0.NetworkInitResponse
import networkinit.NetworkInitTextEntry
import network.model.FontStyle as NetworkFontStyle

import evririx.EvriRixRequest
import evririx.NetworkSeverity

import app.diagnostics.DiagnosticRequestModel
import app.diagnostics.DiagnosticSeverity

import app.event.model.RoktEvent
import events.EventModel as EventTypeModel

import networkevent.EventRequest
import networkevent.EventType
import networkevent.EventEntry

import app.init.model.FontItemModel
import app.init.model.FontStyle
import app.init.model.InitResponseModel

import app.layout.model.PlacementModel
import app.layout.model.RootModel
import app.layout.model.BottomSheetModel
import app.layout.model.CarouselModel
import app.layout.model.ColumnModel
import app.layout.model.LayoutNode
import app.layout.model.ParentNode
import app.layout.model.OneByOneModel
import app.layout.model.RowModel
import app.layout.model.WhenModel
import app.layout.model.ZStackModel

import plugin.PluginModel

/**
 * Converts network response models into app-level models, and app-level request models into network requests.
 * [dataBinding] is passed on to the layout mapping.
 */
class ResponseMapper(private val dataBinding: DataBinding) {

    /**
     * Response options stay a list here and keep their order, whereas the layout form of a
     * creative keys them by name.
     */
    private fun mapCreative(models: NetworkCreative): Creative = with(models) {
        return Creative(
            referralCreativeId = referralCreativeId,
            instanceGuid = instanceGuid,
            token = token,
            copy = copy,
            responseOptions = responseOptions.map(::mapResponseOption),
        )
    }

    /**
     * Every map keeps its original keys and converts only the values. A creative with images
     * {"hero" to img} becomes a CreativeLayout whose images map is {"hero" to mapImage(img)}.
     */
    private fun mapCreativeLayout(model: NetworkCreativeLayout): CreativeLayout = with(model) {
        return CreativeLayout(
            instanceGuid = instanceGuid,
            token = token,
            referralCreativeId = referralCreativeId,
            responseOptions = responseOptions.mapValues { (_, value) -> mapResponseOption(value) },
            copy = copy,
            images = images.mapValues { (_, value) -> mapImage(value) },
            links = links.mapValues { (_, value) -> mapLink(value) },
            icons = icons.mapValues { (_, value) -> mapIcon(value) },
        )
    }

    private fun mapLink(model: NetworkCreativeLink): CreativeLink {
        return CreativeLink(title = model.title, url = model.url)
    }

    private fun mapIcon(model: NetworkCreativeIcon): CreativeIcon {
        return CreativeIcon(name = model.name)
    }

    private fun mapImage(model: NetworkCreativeImage): CreativeImage {
        return CreativeImage(
            dark = model.dark,
            light = model.light,
            alt = model.alt,
            title = model.title,
        )
    }

    /**
     * A missing action stays null, but a null name is replaced by the empty-string default, so the
     * app model's name is never null. The signal type must be present because it is converted
     * without a null check.
     */
    private fun mapResponseOption(model: ResponseOptionModel): ResponseOption {
        return ResponseOption(
            action = model.action?.let { action -> mapActionType(action) },
            pageId = model.pageId,
            instanceGuid = model.instanceGuid,
            name = model.name ?: "",
            id = model.id,
            text = model.text,
            signalType = mapSignalType(model.signalType),
            value = model.value,
            token = model.token,
            key = model.key,
            kind = model.kind,
        )
    }

    /**
     * The when has no else branch, so it covers every NetworkAction constant, and adding a
     * constant stops compilation until a branch is added here.
     */
    private fun mapActionType(model: NetworkAction): Action {
        return when (model) {
            NetworkAction.Url -> Action.Url
            NetworkAction.CaptureOnly -> Action.CaptureOnly
        }
    }

    /**
     * Each network signal type maps one-to-one to the app value of the same name; like the other
     * enum converters, it has no fallback branch.
     */
    private fun mapSignalType(model: NetworkSignalType): SignalType {
        return when (model) {
            NetworkSignalType.SignalResponse -> SignalType.SignalResponse
            NetworkSignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
        }
    }

    /**
     * Converts the single creative through mapCreative and copies the campaign id unchanged.
     */
    private fun mapOffer(model: NetworkOffer): Offer = with(model) {
        return Offer(
            creative = mapCreative(creative),
            campaignId = campaignId,
        )
    }

    /**
     * The network offer's creative is converted to the layout form, which keeps its keyed maps of
     * images, links and icons.
     */
    private fun mapOfferLayout(model: NetworkOfferLayout): OfferLayout = with(model) {
        return OfferLayout(
            creativeLayout = mapCreativeLayout(creative),
            campaignId = campaignId,
        )
    }

    /**
     * Slots are mapped in order, and a missing layout code stays null. The offer layout code,
     * configurables and selector are copied without conversion.
     */
    private fun mapPlacement(model: NetworkPlacement): Placement = with(model) {
        return Placement(
            id = id,
            instanceGuid = instanceGuid,
            slots = slots.map(::mapSlot),
            token = token,
            placementLayoutCode = model.placementLayoutCode?.let { mapLayoutCode(it) },
            offerLayoutCode = offerLayoutCode,
            placementConfigurables = placementConfigurables,
            targetElementSelector = targetElementSelector,
        )
    }

    /**
     * Converts each network placement layout code to the app code of the same name.
     */
    private fun mapLayoutCode(model: NetworkPlacementLayoutCode): PlacementLayoutCode {
        return when (model) {
            NetworkPlacementLayoutCode.LightBoxLayout -> PlacementLayoutCode.LightBoxLayout
            NetworkPlacementLayoutCode.EmbeddedLayout -> PlacementLayoutCode.EmbeddedLayout
            NetworkPlacementLayoutCode.OverlayLayout -> PlacementLayoutCode.OverlayLayout
            NetworkPlacementLayoutCode.BottomSheetLayout -> PlacementLayoutCode.BottomSheetLayout
        }
    }

    /**
     * Copies the tag id, page instance guid and token into the app context model.
     */
    private fun mapPlacementContext(model: NetworkPlacementContext): PlacementContext {
        return PlacementContext(
            roktTagId = model.roktTagId,
            pageInstanceGuid = model.pageInstanceGuid,
            token = model.token,
        )
    }

    /**
     * A slot with no offer keeps a null offer instead of being dropped.
     */
    private fun mapSlot(models: NetworkSlot): Slot = with(models) {
        return Slot(
            instanceGuid = instanceGuid,
            token = token,
            offer = offer?.let { offer -> mapOffer(offer) },
        )
    }

    /**
     * Maps the outer schema as an OUTER layout with no offer and no context key. Each breakpoint
     * value is converted with toInt before it reaches dispatchLayout.
     */
    private fun mapSlotContainer(models: RootSchemaModel<NetworkLayoutSchema, *, LayoutSettings>): RootModel {
        return RootModel(
            layout = dispatchLayout(
                layoutNode = models.layout,
                breakpoints = models.breakpoints.mapValues { (_, value) -> value.toInt() },
                offerModel = null,
                contextKey = null,
                dataBinding = dataBinding,
                layoutType = LayoutType.OUTER,
            ),
            // Closes on completion unless the settings say otherwise.
            closeOnComplete = models.settings?.closeOnComplete ?: true,
        )
    }

    /**
     * screenBreakPoint comes from the plugin's outer layout, so every slot of a plugin is laid out
     * against the same breakpoints.
     */
    private fun mapSlotLayout(model: NetworkSlotLayout, screenBreakPoint: Map<String, Int>): SlotLayout = with(model) {
        // The offer is mapped once and reused both as the slot's offerLayout and as the offer
        // passed to the variant's layout, so both refer to the same instance.
        val offerModel = model.offer?.let { o -> mapOfferLayout(o) }
        return SlotLayout(
            instanceGuid = instanceGuid,
            token = token,
            offerLayout = offerModel,
            layoutVariant = model.layoutVariant?.let { layoutVariant -> mapLayoutVariant(layoutVariant, screenBreakPoint, offerModel) },
        )
    }

    /**
     * The variant's layout is dispatched as INNER with the slot's offer, unlike the outer schema,
     * which is dispatched as OUTER with a null offer.
     */
    private fun mapLayoutVariant(model: LayoutVariant, screenBreakPoint: Map<String, Int>, offerModel: OfferLayout?): LayoutVariantModel = with(model) {
        return LayoutVariantModel(
            node = dispatchLayout(
                layoutNode = model.layout,
                breakpoints = screenBreakPoint,
                offerModel = offerModel,
                contextKey = null,
                dataBinding = dataBinding,
                layoutType = LayoutType.INNER,
            ),
            id = model.id,
            name = model.name,
        )
    }

    /**
     * The outer layout schema and the slots are converted; the slots use the outer layout's
     * breakpoints.
     */
    private fun mapLayout(plugin: NetworkPlugin): PluginModel = with(plugin) {
        // The breakpoint map is rebuilt for each slot from the same outer schema, so every slot
        // receives equal values.
        return PluginModel(
            id = id,
            name = name,
            targetElementSelector = targetElementSelector,
            instanceGuid = config.instanceGuid,
            token = config.token,
            outerLayoutSchema = mapSlotContainer(config.outerLayoutSchema),
            slots = config.slots.map { slot ->
                mapSlotLayout(slot, config.outerLayoutSchema.breakpoints.mapValues { (_, value) -> value.toInt() })
            },
        )
    }

    /**
     * A null font style falls back to Normal. A null fonts list is handled by the caller and stays
     * null there.
     */
    private fun mapInitTextEntry(model: NetworkInitTextEntry): FontItemModel = with(model) {
        return FontItemModel(
            fontName = fontName,
            fontUrl = fontUrl,
            fontWeight = fontWeight,
            fontStyle = fontStyle?.let { mapFontStyle(it) } ?: FontStyle.Normal,
            fontPostScriptName = postScriptName,
        )
    }

    /**
     * Maps both network font styles; there is no default branch, so a new style must be added
     * here.
     */
    private fun mapFontStyle(model: NetworkFontStyle): FontStyle {
        return when (model) {
            NetworkFontStyle.Normal -> FontStyle.Normal
            NetworkFontStyle.Italic -> FontStyle.Italic
        }
    }

    /**
     * Diagnostic severities map one-to-one in the outgoing direction, from app to network.
     */
    private fun mapDiagnosticLevel(model: DiagnosticSeverity): NetworkSeverity {
        return when (model) {
            DiagnosticSeverity.INFO -> NetworkSeverity.INFO
            DiagnosticSeverity.WARNING -> NetworkSeverity.WARNING
            DiagnosticSeverity.ERROR -> NetworkSeverity.ERROR
        }
    }

    /**
     * Covers each event type with a branch of the same name; there is no fallback, so the two
     * enums must stay in step.
     */
    private fun mapEventType(model: EventTypeModel): EventType {
        return when (model) {
            EventTypeModel.SignalImpression -> EventType.SignalImpression
            EventTypeModel.SignalViewed -> EventType.SignalViewed
            EventTypeModel.SignalInitialize -> EventType.SignalInitialize
            EventTypeModel.SignalLoadStart -> EventType.SignalLoadStart
            EventTypeModel.SignalLoadComplete -> EventType.SignalLoadComplete
            EventTypeModel.SignalGatedResponse -> EventType.SignalGatedResponse
            EventTypeModel.SignalResponse -> EventType.SignalResponse
            EventTypeModel.SignalDismissal -> EventType.SignalDismissal
            EventTypeModel.SignalActivation -> EventType.SignalActivation
            EventTypeModel.CaptureAttributes -> EventType.CaptureAttributes
            EventTypeModel.SignalTimeOnSite -> EventType.SignalTimeOnSite
        }
    }

    /**
     * Only the severity needs converting. Code, stack trace and additional information are passed
     * through unchanged.
     */
    private fun mapDiagnosticRequest(model: DiagnosticRequestModel): EvriRixRequest {
        with(model) {
            return EvriRixRequest(
                code = code,
                stackTrace = stackTrace,
                severity = mapDiagnosticLevel(severity),
                additionalInformation = additionalInformation,
            )
        }
    }

    /**
     * A null placements list makes the whole result null, while an empty list still yields a
     * PlacementsModel with no placements. The page id is null when the response has no page.
     */
    private fun mapExperience(model: NetworkExperienceResponse): PlacementModel? {
        val placements = model.placements?.map { placement -> mapPlacement(placement) }
        // The placement context is converted without a null check, so it must be present whenever
        // placements are.
        return placements?.let {
            PlacementModel.PlacementsModel(
                sessionId = model.sessionId,
                token = model.token,
                pageId = model.page?.pageId,
                placementContext = mapPlacementContext(model.placementContext),
                placements = placements,
            )
        }
    }

    /**
     * Returns null when the response has no plugins. Otherwise each plugin is mapped and then has
     * its slot variants attached, in list order.
     */
    private fun mapExperienceVariant(model: NetworkExperienceResponse): PlacementModel? {
        return model.plugins?.map { type -> mapLayout(type.plugin).attachLayoutVariants() }?.let {
            PlacementModel.PluginsModel(
                sessionId = model.sessionId,
                token = model.token,
                pageId = model.page?.pageId,
                plugins = it,
                placementContext = mapPlacementContext(model.placementContext),
            )
        }
    }

    // Adds the layout variant node of every slot to the first container found in the outer layout.
    private fun PluginModel.attachLayoutVariants(): PluginModel {
        // Only the outer layout tree is searched. If it holds no OneByOne or Carousel container,
        // the plugin is returned with its variant nodes left only on the slots.
        val root = outerLayoutSchema.layout.resolveSlotLayout()
        if (root != null) {
            // Slots without a layout variant are skipped. The nodes are appended after any
            // children the container already has, and each call appends them again.
            root.children += slots.mapNotNull { slot ->
                slot.layoutVariant?.node
            }
        }
        // The same instance is returned after being changed in place, not a copy.
        return this
    }

    // Returns this node if it is a container, otherwise searches its children depth first.
    private fun LayoutNode.resolveSlotLayout(): ParentNode? {
        // Only OneByOne and Carousel can be the target. The five other container types just pass
        // the search to their children, and any other node ends the branch with null. The final
        // cast also yields null if the found node is not a ParentNode. For Column[Row[X],
        // Carousel], the Row branch returns null through X, so the Carousel is returned.
        return when (this) {
            is OneByOneModel -> this
            is CarouselModel -> this
            is ColumnModel -> children.resolveFirstSlotLayout()
            is BottomSheetModel -> children.resolveFirstSlotLayout()
            is RowModel -> children.resolveFirstSlotLayout()
            is ZStackModel -> children.resolveFirstSlotLayout()
            is WhenModel -> children.resolveFirstSlotLayout()
            else -> null
        } as? ParentNode
    }

    /**
     * Children are tried in list order, and the first non-null result wins, so deeper nodes in an
     * earlier child take precedence over later siblings.
     */
    private fun List<LayoutNode>.resolveFirstSlotLayout(): ParentNode? {
        return firstNotNullOfOrNull { child -> child.resolveSlotLayout() }
    }

    /**
     * Durations are copied as is, a null fonts list stays null, and each feature flag entry is
     * unwrapped to its inner value under the same key.
     */
    internal fun toInitResponse(initResponse: NetworkInitResponse): InitResponseModel = with(initResponse) {
        return InitResponseModel(
            defaultLaunchDelayMilliseconds = defaultLaunchDelayMilliseconds,
            clientSessionTimeoutMilliseconds = clientSessionTimeoutMilliseconds,
            clientTimeoutMilliseconds = clientTimeoutMilliseconds,
            fonts = fonts?.map(::mapInitTextEntry),
            featureFlags = featureFlags.mapValues { (_, value) -> value.value },
        )
    }

    /**
     * Used for the placements form of an experience response; plugin data in the same response is
     * ignored here.
     */
    internal fun toExperience(experienceResponse: NetworkExperienceResponse): PlacementModel? {
        return mapExperience(experienceResponse)
    }

    /**
     * Used for the plugins form. The result's layout trees already contain each slot's variant
     * node.
     */
    internal fun toExperienceVariant(experienceResponse: NetworkExperienceResponse): PlacementModel? {
        return mapExperienceVariant(experienceResponse)
    }

    /**
     * Delegates to the private converter so callers get the network request type directly.
     */
    internal fun toDiagnosticRequest(diagnosticRequestModel: DiagnosticRequestModel): EvriRixRequest {
        return mapDiagnosticRequest(diagnosticRequestModel)
    }

    /**
     * The request's session id is taken from parentId and its token from pageId. extraMetadata
     * becomes attributes, while metadata stays metadata, and each map entry becomes one EventEntry
     * in iteration order.
     */
    internal fun toEventRequest(event: RoktEvent): EventRequest = with(event) {
        return EventRequest(
            sessionId = parentId,
            eventType = mapEventType(eventType),
            parentGuid = placementInstanceGuid,
            pageInstanceGuid = pageInstanceGuid,
            instanceGuid = instanceGuid,
            token = pageId,
            attributes = extraMetadata.map { entry ->
                EventEntry(
                    name = entry.key,
                    value = entry.value,
                )
            },
            metadata = metadata.map { entry ->
                EventEntry(
                    name = entry.key,
                    value = entry.value,
                )
            },
        )
    }
}
