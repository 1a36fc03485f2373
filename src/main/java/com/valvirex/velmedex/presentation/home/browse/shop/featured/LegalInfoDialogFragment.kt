/*
 * Shows a dialog whose Compose content loads and displays legal text for the code passed in the
 * navigation arguments. The dialog reads legalText from an activity-scoped FeaturedViewModel and
 * asks it once to fetch the text. It hands the result to LegalPopupScreen, passing an empty string
 * while nothing has arrived. LegalPopupScreen shows a spinner until the text is non-blank, then
 * the text itself, inside a scrollable white surface with a button that closes the dialog.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen30dp as dimen30dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Text20sp as text20sp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

private const val LEGAL = "Legal"

private const val DONE = "Done"

class LegalInfoDialogFragment : DialogFragment() {
    /**
     * Because the view model is scoped to the host activity, legalText can still hold the text
     * from an earlier opening, so that text shows at once while a new fetch runs.
     */
    private val viewModel: FeaturedViewModel by activityViewModels()

    private val args: LegalInfoDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog@ label lets the inner lambdas reach this Dialog instead of the ComposeView or
        // the composition scope; theme is the DialogFragment's own theme.
        return Dialog(requireContext(), theme).apply dialog@{
            setContentView(
                ComposeView(context).apply {

                    setContent {
                        VelmedexTheme {
                            // Until the LiveData emits, this is null, and the null is turned into
                            // an empty string below, which LegalPopupScreen reads as still
                            // loading.
                            val legalText by viewModel.legalText.observeAsState(null)

                            // Se ejecuta solo una vez cuando se abre el popup
                            LaunchedEffect(Unit) {
                                // With Unit as the key, the fetch runs when the composition first
                                // starts and not on later recompositions; a dialog rebuilt by a
                                // new onCreateDialog call fetches again.
                                viewModel.fetchLegalText(args.pemoleCode)
                            }

                            // The remember keyed on the dialog keeps one dismiss lambda across
                            // recompositions, so each legalText update does not pass
                            // LegalPopupScreen a new onDismiss.
                            LegalPopupScreen(
                                value = legalText ?: "",
                                onDismiss = remember(this@dialog) { { this@dialog.dismiss() } }
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Stateless: everything shown comes from value, and closing is left to the caller through
     * onDismiss.
     */
    @Composable
    fun LegalPopupScreen(
        value: String,
        onDismiss: () -> Unit
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = Color.White,
            tonalElevation = dimen8dp
        ) {
            // Long legal text scrolls inside the column, while the surface above only wraps its
            // content height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = LEGAL,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimen30dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )

                HorizontalDivider(
                    thickness = dimen1dp,
                    color = Color.LightGray
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimen24dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A null text, an empty one and a text of only whitespace all keep the spinner
                    // showing.
                    if (value.isBlank()) {
                        // Mostrar loading si el body está vacío
                        CircularProgressIndicator()
                    } else {
                        // Texto con interlineado amplio
                        Text(
                            text = value,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                lineHeight = text20sp
                            )
                        )
                    }
                }

                HorizontalDivider(
                    thickness = dimen1dp,
                    color = Color.LightGray
                )

                // Centramos el botón en X
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = dimen4dp)
                ) {
                    Text(text = DONE)
                }
            }
        }
    }
}
