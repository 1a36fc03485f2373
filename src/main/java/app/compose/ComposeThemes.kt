/*
 * Builds the app's Material 3 theme from the brand that BrandConfig.get() returns. It picks a
 * regular font resource and a color scheme for that brand and joins the regular and medium fonts
 * into one family. That family goes into a fixed set of typography sizes, and content is wrapped
 * in MaterialTheme. setThemedContent lets a ComposeView host its content inside this theme.
 */
package app.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.athletaColorScheme as PhantomColorScheme
import com.valvirex.velmedex.presentation.utils.compose.bananaRepublicColorScheme as LynstoneColorScheme
import com.valvirex.velmedex.presentation.utils.compose.gapColorScheme as RobotoColorScheme
import com.valvirex.velmedex.presentation.utils.compose.oldNavyColorScheme as GothamColorScheme

/**
 * Applies the current brand's color scheme and typography to [content].
 */
@Composable
fun ComposeVelmedexTheme(
    content: @Composable () -> Unit
) {
    val brand = BrandConfig.get().brand
    // This when is used as an expression and has no else branch, so it must cover every Brand
    // value; adding a brand needs a branch here and another in the colorScheme choice below.
    val plainFontRes = when (brand) {
        Brand.GAP -> R.font.roboto_regular
        Brand.OldNavy -> R.font.gotham_regular
        Brand.BananaRepublic -> R.font.lynstone_regular
        Brand.Athleta -> R.font.phantom_regular
    }

    // The medium face comes from a property on Brand, while the regular face is chosen by the when
    // above.
    val mediumFontRes = brand.brandMediumFontFamily

    // Regular and medium weights of the brand font share one family
    val fontFamily = FontFamily(
        Font(plainFontRes, FontWeight.Normal),
        Font(mediumFontRes, FontWeight.Medium)
    )

    // No style sets a weight, so text renders with the Normal face unless a caller asks for
    // FontWeight.Medium. Styles not listed here keep the Typography defaults.
    val typography = Typography(
        displayMedium = TextStyle(fontFamily = fontFamily, fontSize = 16.sp),
        displaySmall = TextStyle(fontFamily = fontFamily, fontSize = 14.sp),
        headlineSmall = TextStyle(fontFamily = fontFamily, fontSize = 24.sp),
        titleLarge = TextStyle(fontFamily = fontFamily, fontSize = 18.sp),
        bodyMedium = TextStyle(fontFamily = fontFamily, fontSize = 14.sp),
        bodySmall = TextStyle(fontFamily = fontFamily, fontSize = 12.sp),
        titleMedium = TextStyle(fontFamily = fontFamily, fontSize = 16.sp),
        titleSmall = TextStyle(fontFamily = fontFamily, fontSize = 14.sp),
        labelLarge = TextStyle(fontFamily = fontFamily, fontSize = 18.sp),
        labelMedium = TextStyle(fontFamily = fontFamily, fontSize = 16.sp),
        labelSmall = TextStyle(fontFamily = fontFamily, fontSize = 14.sp)
    )

    // The schemes are imported under aliases, so GAP gets RobotoColorScheme, which is the imported
    // gapColorScheme.
    val colorScheme = when (brand) {
        Brand.GAP -> RobotoColorScheme
        Brand.OldNavy -> GothamColorScheme
        Brand.BananaRepublic -> LynstoneColorScheme
        Brand.Athleta -> PhantomColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

/**
 * Sets the [content] of this [ComposeView] wrapped in [ComposeVelmedexTheme].
 */
internal fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    // Wrapping inside setContent means callers get the brand theme without applying it themselves.
    setContent {
        ComposeVelmedexTheme(content)
    }
}
