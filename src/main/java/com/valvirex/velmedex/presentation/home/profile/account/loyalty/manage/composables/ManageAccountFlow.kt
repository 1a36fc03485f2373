/*
 * Renders the loyalty manage-account screen. A stateful entry point collects the view model's UI
 * state and snackbar messages, then passes plain values to a stateless screen that draws one row
 * per option. Each row type turns a tap into its own upstream event, so navigation and side
 * effects stay with the caller. The biometrics switch takes its checked value from the UI state,
 * not from the option, so the switch only moves when a new state arrives. A preview builds real
 * options through the options provider for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyHubOutlinedOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.provider.ManageAccountOptionsProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen

@Composable
fun ManageAccountFlow(
    viewModel: ManageAccountViewModel,
    isBiometricsSupported: Boolean,
    onUpstreamEvent: (ManageAccountUpstreamEvent) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps showing the last
    // state until it resumes.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on Unit, this runs once when the composable enters composition and is cancelled when
    // it leaves. initUiState must come first because collect suspends this coroutine for as long
    // as the flow runs.
    LaunchedEffect(key1 = Unit) {
        viewModel.initUiState(isBiometricsSupported)
        // showSnackbar suspends until the current snackbar is dismissed, so messages queue and
        // appear one at a time in emission order. The context turns each resource ID into text.
        viewModel.snackbarMessageRes.collect { messageRes -> snackbarHostState.showSnackbar(context.getString(messageRes)) }
    }

    // Reading state.value here makes this function recompose on every new UI state and hand the
    // fresh snapshot down.
    ManageAccountScreen(state.value, snackbarHostState, onUpstreamEvent)
}

@Composable
fun ManageAccountScreen(
    uiState: ManageAccountUiState,
    snackbarHostState: SnackbarHostState,
    onUpstreamEvent: (ManageAccountUpstreamEvent) -> Unit
) {
    ToolbarScreen(
        title = stringResource(id = R.string.text_manage_account_title)
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn {
                item {}

                // The row is chosen by the option's runtime type. For example, a SignOutOption
                // becomes an outlined button padded 16dp on every side, while a GeneralRowOption
                // gets 16dp horizontal and 6dp vertical padding.
                items(uiState.options) { option ->
                    when (option) {
                        is ManageAccountOption.GeneralRowOption -> {
                            // The option's destination travels inside the event, so the caller
                            // decides where a tap leads.
                            LoyaltyHubOutlinedOption(
                                option.title,
                                option.description,
                                modifier = Modifier.padding(horizontal = dimen16dp, vertical = dimen6dp),
                                onClick = {
                                    onUpstreamEvent(
                                        ManageAccountUpstreamEvent.OnOptionTapped(
                                            manageAccountNavigation = option.destination
                                        )
                                    )
                                }
                            )
                        }

                        is ManageAccountOption.BiometricsOption -> {
                            // The new switch value is forwarded as enable, but the displayed
                            // value stays uiState.isBiometricsEnabled until the state changes.
                            BiometricsSwitchRow(
                                title = option.title,
                                checked = uiState.isBiometricsEnabled
                            ) { checked ->
                                onUpstreamEvent(ManageAccountUpstreamEvent.OnBiometricsTapped(enable = checked))
                            }
                        }

                        is ManageAccountOption.NotificationsOption -> {
                            // The CTA title and the underline flag come from the option, and a tap
                            // sends the same parameterless event every time.
                            NotificationsOptionRow(
                                option.title,
                                option.ctaTitle,
                                option.isUnderlined
                            ) {
                                onUpstreamEvent(ManageAccountUpstreamEvent.OnNotificationsTapped)
                            }
                        }

                        is ManageAccountOption.SignOutOption -> {
                            LoyaltyHubOutlineButton(
                                text = option.title,
                                modifier = Modifier.padding(all = dimen16dp)
                            ) {
                                onUpstreamEvent(ManageAccountUpstreamEvent.OnSignOutTapped)
                            }
                        }
                    }
                }
            }

            // Declared after the list inside the Box, so it draws above the rows and sits 10dp
            // above the bottom center.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimen10dp)
            )
        }
    }
}

/**
 * Uses the real options provider for the given brand together with a fresh snackbar host and a
 * no-op event handler, so taps in the preview do nothing.
 */
@Composable
fun ManageAccountPreview(@PreviewParameter(provider = BrandPreviewProvider::class) brand: Brand) {
    val context = LocalContext.current

    val manageAccountOptions = ManageAccountOptionsProvider(
        context = context,
        currentBrand = brand
    ).getManageAccountOptions(true)

    BrandsPreview(brand = brand) {
        ManageAccountScreen(
            ManageAccountUiState(
                isBiometricsEnabled = true,
                options = manageAccountOptions
            ),
            SnackbarHostState()
        ) {}
    }
}
