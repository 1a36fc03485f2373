/*
 * The membership screen's closing help note: a title and a line that points to customer service.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

@Composable
fun MembershipHelpSection(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(dimen16dp)) {
        Text(
            text = stringResource(R.string.text_membership_help_title),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.text_membership_help_description),
            modifier = Modifier.padding(top = dimen8dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
