/*
 * Picks brand-specific text styles, sizes, font weights, colors and a border for product and
 * size-selection UI. Every function reads BrandConfig.getInstance().brand on each call; only
 * Brand.Athleta and Brand.GAP get their own values, and any other brand falls back to a default
 * such as an empty g0_2(). Each function opens with composer.A(key) and ends with composer.T().
 * When o_2.I() is true, it also brackets the body with o_2.U and o_2.T, so these calls must stay
 * paired on every path. The object keeps no state: results depend only on the brand and, for the
 * price color, the selection flag.
 */
package app.theme2

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import k2.g0_2
import m0.g_2
import p1.a3_2
import p1.p1_2
import p1.q2_2
import p1.r1_2
import ui.material3.internal.c0_2
import w0.l_2
import w0.o_2
import w2.h_2
import w2.v_2
import w2.w_2

object ThemeSelector {
    /**
     * Returns c0_2.a.c(composer, c0_2.b).j() for Athleta and .k() for GAP. setProductTitleFont and
     * setBottomSheetHeaderStyle make the same pair of picks, so editing one of the three does not
     * change the others.
     */
    fun setLargeButtonsStyle(composer: l_2, changed: Int): g0_2 {
        // Matched by the composer.T() just before return; every branch below flows through that
        // line, so an early return would skip the matching call.
        composer.A(-1022119270)
        // o_2.U runs only when o_2.I() is true, and the o_2.T below is guarded by the same check;
        // the changed argument is used nowhere but this call.
        if (o_2.I()) {
            o_2.U(-1022119270, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setLargeButtonsStyle (ThemeSelector.kt:33)")
        }
        val brand = BrandConfig.getInstance().brand
        // In every style getter here, GAP's accessor on c0_2.a.c(...) is the one alphabetically
        // after Athleta's: j/k here, g/h for price font, and so on.
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                // Branches that pass composer into c0_2.a.c get their own A/T pair with a distinct
                // key; the else branch also opens and closes one, although it calls nothing in
                // between.
                composer.A(-97766242)
                val style = c0_2.a.c(composer, c0_2.b).j()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(-97764289)
                val style = c0_2.a.c(composer, c0_2.b).k()
                composer.T()
                style
            }
            else -> {
                composer.A(-97763265)
                composer.T()
                // Any brand other than Athleta or GAP gets a default-constructed g0_2 rather than
                // one taken from c0_2.
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Uses .k() for Athleta and .l() for GAP, the same picks as setBottomSheetTagsStyle; for each
     * brand this is one accessor past its setLargeButtonsStyle pick.
     */
    fun setMediumButtonsStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(491907256)
        if (o_2.I()) {
            o_2.U(491907256, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setMediumButtonsStyle (ThemeSelector.kt:42)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(-2058599449)
                val style = c0_2.a.c(composer, c0_2.b).k()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(-2058597466)
                val style = c0_2.a.c(composer, c0_2.b).l()
                composer.T()
                style
            }
            else -> {
                composer.A(-2058596473)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Returns a Long from w_2.e: 20 for Athleta, 14 for GAP, otherwise v_2.b.a(). No branch passes
     * composer, so there is only the outer A/T pair and no inner one.
     */
    fun setProductPriceTextSize(composer: l_2, changed: Int): Long {
        composer.A(743297276)
        if (o_2.I()) {
            o_2.U(743297276, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductPriceTextSize (ThemeSelector.kt:132)")
        }
        val brand = BrandConfig.getInstance().brand
        val result: Long = when (brand) {
            Brand.Athleta -> w_2.e(20)
            Brand.GAP -> w_2.e(14)
            else -> v_2.b.a()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return result
    }

    /**
     * Same shape as setProductPriceTextSize, but Athleta gets 24 instead of 20. GAP passes 14 in
     * both functions, so its title and price receive the same value.
     */
    fun setProductTitleTextSize(composer: l_2, changed: Int): Long {
        composer.A(-1217113077)
        if (o_2.I()) {
            o_2.U(-1217113077, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductTitleTextSize (ThemeSelector.kt:123)")
        }
        val brand = BrandConfig.getInstance().brand
        val result: Long = when (brand) {
            Brand.Athleta -> w_2.e(24)
            Brand.GAP -> w_2.e(14)
            else -> v_2.b.a()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return result
    }

    /**
     * Returns p2.g0_2, a different type from the k2 g0_2 imported for the style getters. Athleta
     * builds one directly from 450, GAP uses p2.g0_2.b.i(), and other brands use p2.g0_2.b.d().
     */
    fun setProductTitleWeight(composer: l_2, changed: Int): p2.g0_2 {
        composer.A(2082466891)
        if (o_2.I()) {
            o_2.U(2082466891, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductTitleWeight (ThemeSelector.kt:158)")
        }
        val brand = BrandConfig.getInstance().brand
        val fontWeight: p2.g0_2 = when (brand) {
            Brand.Athleta -> p2.g0_2(450)
            Brand.GAP -> p2.g0_2.b.i()
            else -> p2.g0_2.b.d()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return fontWeight
    }

    /**
     * Body identical to setProductTitleWeight but kept separate, so changing a brand's weight here
     * leaves titles unchanged.
     */
    fun setProductPriceWeight(composer: l_2, changed: Int): p2.g0_2 {
        composer.A(-252090052)
        if (o_2.I()) {
            o_2.U(-252090052, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductPriceWeight (ThemeSelector.kt:167)")
        }
        val brand = BrandConfig.getInstance().brand
        val fontWeight: p2.g0_2 = when (brand) {
            Brand.Athleta -> p2.g0_2(450)
            Brand.GAP -> p2.g0_2.b.i()
            else -> p2.g0_2.b.d()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return fontWeight
    }

    /**
     * Chooses in two steps: isSelected picks the block, then the brand picks within it. For
     * example, GAP yields r1_2.d(0xFFE10000) when selected and r1_2.d(0xFF767676) when not, while
     * Athleta alternates between p1_2.b.e() and p1_2.b.c(). Other brands get p1_2.b.g() either
     * way, so selection has no effect for them.
     */
    fun setProductPriceTextColor(
        isSelected: Boolean,
        composer: l_2,
        changed: Int
    ): Long {
        composer.A(-1801521808)
        if (o_2.I()) {
            o_2.U(-1801521808, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductPriceTextColor (ThemeSelector.kt:141)")
        }
        val result: Long = if (isSelected) {
            when (BrandConfig.getInstance().brand) {
                Brand.Athleta -> p1_2.b.e()
                Brand.GAP -> r1_2.d(0xFFE10000)
                else -> p1_2.b.g()
            }
        } else {
            when (BrandConfig.getInstance().brand) {
                Brand.Athleta -> p1_2.b.c()
                // This literal matches the one in BrandColors.gapColor but is written out
                // separately, so editing that field does not change this value.
                Brand.GAP -> r1_2.d(0xFF767676)
                else -> p1_2.b.g()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return result
    }

    /**
     * Same .j()/.k() picks as setLargeButtonsStyle, under its own keys.
     */
    fun setProductTitleFont(composer: l_2, changed: Int): g0_2 {
        composer.A(-1794734779)
        if (o_2.I()) {
            o_2.U(-1794734779, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductTitleFont (ThemeSelector.kt:176)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(596792185)
                val style = c0_2.a.c(composer, c0_2.b).j()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(596794138)
                val style = c0_2.a.c(composer, c0_2.b).k()
                composer.T()
                style
            }
            else -> {
                composer.A(596795162)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Uses .g() for Athleta and .h() for GAP, matching setSizeSectionTextStyle.
     */
    fun setProductPriceFont(composer: l_2, changed: Int): g0_2 {
        composer.A(-834497036)
        if (o_2.I()) {
            o_2.U(-834497036, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setProductPriceFont (ThemeSelector.kt:185)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(1622756970)
                val style = c0_2.a.c(composer, c0_2.b).g()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(1622758923)
                val style = c0_2.a.c(composer, c0_2.b).h()
                composer.T()
                style
            }
            else -> {
                composer.A(1622759947)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Uses .h() for Athleta and .i() for GAP, matching setSizeSectionGuideTextStyle. Here .h() is
     * Athleta's pick, whereas in setProductPriceFont it is GAP's.
     */
    fun setErrorMessageTextStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(150640896)
        if (o_2.I()) {
            o_2.U(150640896, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setErrorMessageTextStyle (ThemeSelector.kt:114)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(418415801)
                val style = c0_2.a.c(composer, c0_2.b).h()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(418417784)
                val style = c0_2.a.c(composer, c0_2.b).i()
                composer.T()
                style
            }
            else -> {
                composer.A(418418777)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Same .k()/.l() picks as setMediumButtonsStyle.
     */
    fun setBottomSheetTagsStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(-977456679)
        if (o_2.I()) {
            o_2.U(-977456679, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setBottomSheetTagsStyle (ThemeSelector.kt:24)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(1014134598)
                val style = c0_2.a.c(composer, c0_2.b).k()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(1014136581)
                val style = c0_2.a.c(composer, c0_2.b).l()
                composer.T()
                style
            }
            else -> {
                composer.A(1014137574)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Same .j()/.k() picks as setLargeButtonsStyle and setProductTitleFont.
     */
    fun setBottomSheetHeaderStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(-221106867)
        if (o_2.I()) {
            o_2.U(-221106867, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setBottomSheetHeaderStyle (ThemeSelector.kt:60)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(-599032431)
                val style = c0_2.a.c(composer, c0_2.b).j()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(-599030478)
                val style = c0_2.a.c(composer, c0_2.b).k()
                composer.T()
                style
            }
            else -> {
                composer.A(-599029454)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Uses .g()/.h(), the same picks as setProductPriceFont.
     */
    fun setSizeSectionTextStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(1921216925)
        if (o_2.I()) {
            o_2.U(1921216925, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setSizeSectionTextStyle (ThemeSelector.kt:69)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(1185883457)
                val style = c0_2.a.c(composer, c0_2.b).g()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(1185885410)
                val style = c0_2.a.c(composer, c0_2.b).h()
                composer.T()
                style
            }
            else -> {
                composer.A(1185886434)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Uses .h()/.i(), the same as setErrorMessageTextStyle and one accessor past
     * setSizeSectionTextStyle for each brand.
     */
    fun setSizeSectionGuideTextStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(-660714599)
        if (o_2.I()) {
            o_2.U(-660714599, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setSizeSectionGuideTextStyle (ThemeSelector.kt:78)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(-1632228928)
                val style = c0_2.a.c(composer, c0_2.b).h()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(-1632226945)
                val style = c0_2.a.c(composer, c0_2.b).i()
                composer.T()
                style
            }
            else -> {
                composer.A(-1632225952)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return textStyle
    }

    /**
     * Returns a3_2. Athleta gets g_2.c(h_2.i(30)), GAP gets q2_2.a(), and any other brand takes
     * the same g_2.c path with 0, so Athleta and the fallback differ only by that argument. There
     * are no inner A/T pairs, since no branch passes composer.
     */
    fun setBottomSheetTagsBorderStyle(composer: l_2, changed: Int): a3_2 {
        composer.A(407598658)
        if (o_2.I()) {
            o_2.U(407598658, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setBottomSheetTagsBorderStyle (ThemeSelector.kt:87)")
        }
        val brand = BrandConfig.getInstance().brand
        val border: a3_2 = when (brand) {
            Brand.Athleta -> g_2.c(h_2.i(30))
            Brand.GAP -> q2_2.a()
            else -> g_2.c(h_2.i(0))
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return border
    }

    /**
     * Returns the BrandColors field for Athleta or GAP and p1_2.b.f() otherwise.
     * setSelectedOutOFStockTagTextColor makes the identical choice, so border and text share one
     * value per brand.
     */
    fun setSelectedOutOFStockTagBorderColor(composer: l_2, changed: Int): Long {
        composer.A(-159958157)
        if (o_2.I()) {
            o_2.U(-159958157, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setSelectedOutOFStockTagBorderColor (ThemeSelector.kt:96)")
        }
        val brand = BrandConfig.getInstance().brand
        val color: Long = when (brand) {
            Brand.Athleta -> BrandColors.athletaColor
            Brand.GAP -> BrandColors.gapColor
            else -> p1_2.b.f()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return color
    }

    /**
     * Mirrors setSelectedOutOFStockTagBorderColor; both must be changed to keep border and text
     * equal.
     */
    fun setSelectedOutOFStockTagTextColor(composer: l_2, changed: Int): Long {
        composer.A(-708696652)
        if (o_2.I()) {
            o_2.U(-708696652, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setSelectedOutOFStockTagTextColor (ThemeSelector.kt:105)")
        }
        val brand = BrandConfig.getInstance().brand
        val color: Long = when (brand) {
            Brand.Athleta -> BrandColors.athletaColor
            Brand.GAP -> BrandColors.gapColor
            else -> p1_2.b.f()
        }
        if (o_2.I()) {
            o_2.T()
        }
        composer.T()
        return color
    }

    /**
     * Uses .b() for Athleta and .c() for GAP, the earliest pair among the style getters.
     */
    fun setSmallButtonsStyle(composer: l_2, changed: Int): g0_2 {
        composer.A(608104526)
        if (o_2.I()) {
            o_2.U(608104526, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector.setSmallButtonsStyle (ThemeSelector.kt:51)")
        }
        val brand = BrandConfig.getInstance().brand
        val textStyle: g0_2 = when (brand) {
            Brand.Athleta -> {
                composer.A(1379746634)
                val style = c0_2.a.c(composer, c0_2.b).b()
                composer.T()
                style
            }
            Brand.GAP -> {
                composer.A(1379748585)
                val style = c0_2.a.c(composer, c0_2.b).c()
                composer.T()
                style
            }
            else -> {
                composer.A(1379749547)
                composer.T()
                g0_2()
            }
        }
        if (o_2.I()) {
            o_2.T()
        }
        // Matches the composer.A(608104526) call at entry and follows the guarded o_2.T, the same
        // order every function here uses before returning.
        composer.T()
        return textStyle
    }
}
