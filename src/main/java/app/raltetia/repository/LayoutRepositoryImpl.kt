/*
 * Fetches a placement model for a view from the network, caches the result and hands it back
 * through cold flows that run on the IO dispatcher. getExperience builds the request from the
 * caller's attributes and colour mode, calls the data source with the active session, and picks
 * the mapper from the response header. A non-null model then replaces the stored session with its
 * own sessionId. getSavedPlacement only returns the cached model, so it gives null until a
 * getExperience flow has been collected.
 */
package app.raltetia.repository

import app.layout.ResponseMapper
import app.layout.model.PlacementModel
import request.ExperienceRequest
import kh0.PrivacyControl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.retry.NetworkDataSource
import sdk.LayoutRepository
import sdk.TimingsRepository

internal class LayoutRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: NetworkDataSource,
    private val domainMapper: ResponseMapper,
    private val sessionStore: SessionManager,
    private val timingsRepository: TimingsRepository
) : LayoutRepository {
    /**
     * Written at the end of each collected getExperience flow, including with null when mapping
     * yields nothing, so a failed mapping clears any earlier placement.
     */
    private var currentPlacement: PlacementModel? = null

    override fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        colorMode: String
    ): Flow<PlacementModel?> = flow {
        val layoutSpec: PrivacyControl? = attributes?.getLayoutSpec()

        // A time value in the attributes is recorded as the page start before the request goes
        // out.
        attributes?.getTimeSpent()?.let {
            timingsRepository.setPageInit(it)
        }

        val experienceRequest = ExperienceRequest(
            viewName = viewName,
            attributes = withViewAttributes(resolveAttributes(attributes), colorMode),
            layoutSpec = layoutSpec
        )

        val response = datasource.getExperience(experienceRequest, sessionStore.getActiveSession())
        // The response header tells which mapping the payload needs
        val model = if (response.experienceTypeHeader == "layouts") {
            domainMapper.toExperienceVariant(response)
        } else {
            domainMapper.toExperience(response)
        }

        model?.let {
            sessionStore.setSession(it.sessionId)
        }
        currentPlacement = model

        // Nothing here runs until the flow is collected, and each collection issues a new request.
        emit(model)
    }.flowOn(ioDispatcher)

    override fun getSavedPlacement(): Flow<PlacementModel?> = flow {
        emit(currentPlacement)
    }.flowOn(ioDispatcher)
}
