/*
 * Builds the track points view model by hand, and each create call constructs every dependency
 * anew. It sets up a mapper, a database-backed key-value content chain made of a local source, a
 * repository and a use case, and a Retrofit-backed points chain made of a remote source, a
 * repository and a use case. It then passes them, together with the fragment's analytics, to the
 * view model.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import amsmapper.AmsKeyValueContentMapper
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsUseCase
import com.valvirex.velmedex.framework.room.VelmedexDatabase

import pointsrepository.PointsRepository

import app.rewards.points.RewardsPointsMapper

import trackpointsremote.TrackPointsApi
import trackpointsremote.TrackPointsRemoteSource

import app.points.TrackPointsRepositoryImpl

import rewards.trackpoints.viewmodel.MyRewardsTrackPointsViewModel

// Builds the track points view model together with its dependencies.
class TrackPointsViewModelFactory(
        private val context: Context,
        private val fragment: MyRewardsTrackPointsFragment
) :ViewModelProvider.Factory {

        override fun <T: ViewModel> create(modelClass: Class<T>): T {
                val rewardsPointsMapper = RewardsPointsMapper(context)

                // Passes the application context rather than the fragment's context when the
                // database is obtained.
                val localDataSource = AmsKeyValueContentLocalDataSource(
                        VelmedexDatabase.getDatabase(context.applicationContext),
                        AmsKeyValueContentMapper()
                )

                val repository = PointsRepository(localDataSource)

                val amsKeyValueContentUseCase = AmsKeyValueContentUseCase(
                        repository
                )

                // Reads the fragment's apiClient when create runs, so that client must be ready
                // before the view model is first requested.
                val remoteSource = TrackPointsRemoteSource(
                        fragment.apiClient.getRetrofit().create(TrackPointsApi::class.java)
                )

                val trackPointsRepositoryImpl = TrackPointsRepositoryImpl(
                        remoteSource
                )

                val getPointsUseCase = TrackPointsUseCase(
                        trackPointsRepositoryImpl
                )

                // modelClass is ignored and the cast to T is unchecked, so asking for any other
                // type fails with ClassCastException at the caller.
                return MyRewardsTrackPointsViewModel(
                        getPointsUseCase,
                        rewardsPointsMapper,
                        amsKeyValueContentUseCase,
                        fragment.analytics
                ) as T
        }
}
