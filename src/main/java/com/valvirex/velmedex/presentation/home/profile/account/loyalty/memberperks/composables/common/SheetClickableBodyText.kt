/*
 * Renders bottom-sheet body copy with the same styling as SheetBodyText, but from an
 * AnnotatedString that reacts to taps. Each layout pass stores its TextLayoutResult in remembered
 * state. A tap gesture detector then passes the tap offset, that stored layout, the string and
 * onViewTerms to handleViewTermsTap, which decides whether the callback fires.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

import com.valvirex.velmedex.presentation.home.utils.handleViewTermsTap
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun SheetClickableBodyText(
    annotatedString: AnnotatedString,
    onViewTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the most recent text layout across recompositions so the gesture block can read it. It
    // is null until the first onTextLayout call, and a tap before that passes null to
    // handleViewTermsTap.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val theme = LocalCustomTheme.current
    val memberPerksFontFamilies = theme.memberPerksFontFamilies
    val memberPerksFontWeights = theme.memberPerksFontWeights
    val commonProfileSpacing = theme.commonProfileSpacing
    Text(
        text = annotatedString,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.Start)
            .pointerInput(annotatedString, onViewTerms) {
                // The pointerInput keys are the string and callback, so this detector restarts
                // when either changes. It still gets the current layout because it reads
                // textLayoutResult.value at tap time, not when the block was created. The offset
                // is relative to this Text node.
                detectTapGestures { offset ->
                    handleViewTermsTap(
                        offset,
                        textLayoutResult.value,
                        annotatedString,
                        onViewTerms
                    )
                }
            },
        onTextLayout = { textLayoutResult.value = it },
        style = MaterialTheme.typography.titleMedium.copy(
            color = Color.Black,
            fontWeight = memberPerksFontWeights.birthdayOfferDescriptionBottomSheetWeight,
            fontFamily = memberPerksFontFamilies.birthdayOfferDescriptionBottomSheetFontFamily,
            letterSpacing = commonProfileSpacing.criticalButtonCopySpacing
        )
    )
}
