/*
 * Wraps composable content in a Box that, when enabled, adds Material 3 pull-to-refresh gesture
 * handling and draws a refresh indicator over the content. The caller owns the refreshing flag and
 * reacts in onRefresh. The state is remembered by default, and a custom indicator can replace the
 * default top-centered one.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: androidx.compose.material3.pulltorefresh.PullToRefreshState = rememberPullToRefreshState(),
    contentAlignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = { DefaultPullToRefreshIndicator(refreshing, state) },
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = if (enabled) {
            modifier.pullToRefresh(
                isRefreshing = refreshing,
                state = state,
                onRefresh = onRefresh
            )
        } else {
            modifier
        },
        contentAlignment = contentAlignment,
    ) {
        // Content is emitted first so the indicator, drawn after it, sits on top.
        content()
        // The indicator is only drawn while pull-to-refresh is enabled
        if (enabled) {
            indicator()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.DefaultPullToRefreshIndicator(
    refreshing: Boolean,
    state: androidx.compose.material3.pulltorefresh.PullToRefreshState,
) {
    // Stays top-center whatever contentAlignment is, because align in BoxScope overrides the Box
    // default.
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = refreshing,
        modifier = Modifier.align(Alignment.TopCenter)
    )
}
