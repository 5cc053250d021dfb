/*
 * Builds the app's own color palette and text styles and hands them to descendant composables
 * through composition locals, with a default Material theme underneath. ThemeContent is the entry
 * point: it creates a QubColors value and a Typography value, then provides both around
 * MaterialTheme. The private getters at the bottom build the shared styles that many Typography
 * slots reuse. Each style takes a Barlow font and a font size read from a dimension resource, and
 * some also take a line height from scaledLineHeight. Dimension lookups need a composition, so
 * every builder is @Composable and only works when called from ThemeContent's composition.
 */
package app.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.utils.scaledLineHeight
import com.netcosports.andjdm.R

object DefaultQubTheme {

/**
 * Wrap screen content in this so that it can read the palette and typography provided below. Both
 * objects are rebuilt on every composition of this function because neither is held in remember.
 */
@Composable
fun ThemeContent(content: @Composable () -> Unit) {
    // Colors are passed by position, so their order must match the parameter order of QubColors.
    // The last five values repeat the five before them.
    val colors = QubColors(
        Color(0xFFFFF3E1),
        Color(0xFFFEB857),
        Color(0xFFF88828),
        Color(0xFFFE7024),
        Color(0xFFE5551E),
        Color(0xFFF8F8F8),
        Color(0xFFE7E7E7),
        Color(0xFF8F8F8F),
        Color(0xFF4A4A4A),
        Color(0xFF222222),
        Color(0xFFF8F8F8),
        Color(0xFFE7E7E7),
        Color(0xFF8F8F8F),
        Color(0xFF4A4A4A),
        Color(0xFF222222),
    )

    // Many slots call the same helper, and each call returns a new, equal TextStyle. Changing a
    // helper therefore changes every slot that uses it, while inline styles here stay separate.
    // Font sizes convert a dp dimension's number straight to sp; for example, a 16dp resource
    // becomes 16.sp, so the text still follows the user's font scale.
    val typography = Typography(
        h1 = getH1(),
        h2 = getH2(),
        h2SemiBold = getH2(),
        h3 = getH3(),
        h3SemiBold = getH3SemiBold(),
        h4 = getH4(),
        h4SemiBold = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.h_4).value.sp
        ),
        h5SemiBold = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.h_5_sb).value.sp
        ),
        h6 = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.h_6).value.sp
        ),
        body1 = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.body_1).value.sp
        ),
        body2 = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.body_2).value.sp
        ),
        button2 = getButton2(),
        button3 = getButton3(),
        button3SemiBold = getButton3SemiBold(),
        buttonLive = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.card_eleven_button_live_height).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.line_spacing_multiplier_sp,
                R.dimen.card_eleven_button_live_height
            )
        ),
        h3SemiBoldCard = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp
        ),
        caption1 = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.caption_1).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.line_spacing_multiplier_sp,
                R.dimen.caption_1
            )
        ),
        caption2 = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.line_spacing_multiplier_sp,
                R.dimen.caption_2
            )
        ),
        caption2Bold = TextStyle(
            fontFamily = BarlowFonts.fontBold,
            fontSize = dimensionResource(id = R.dimen.caption_2_bold).value.sp,
        ),
        h4Copy = getH4(),
        button2Copy = TextStyle(
            fontFamily = BarlowFonts.fontSemiBold,
            fontSize = dimensionResource(id = R.dimen.button_2).value.sp
        ),
        button2Bold = TextStyle(
            fontFamily = BarlowFonts.fontBold,
            fontSize = dimensionResource(id = R.dimen.button_2).value.sp
        ),
        h3Copy = getH3(),

        h3Copy1 = getH3(),
        h3Copy2 = getH3(),
        h3Copy3 = getH3(),
        h3Copy4 = getH3(),
        h3Copy5 = getH3(),
        button3SemiBoldCopy = getButton3SemiBold(),
        h3Copy7 = getH3(),
        h3Copy8 = getH3(),
        h3Copy9 = getH3(),
        h3Copy10 = getH3(),
        h3Copy11 = getH3(),

        h2Copy = getH2(),
        h3SemiBoldCopy = getH3SemiBold(),
        cardEighteenExergue = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.card_eighteen_exergue_line_spacing_multiplier_sp,
                R.dimen.caption_2
            )
        ),
        cardEighteenCombatTitle = TextStyle(
            fontFamily = BarlowFonts.fontBold,
            fontSize = dimensionResource(id = R.dimen.card_eighteen_combo_first_card_title_text_size).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.card_eighteen_combo_first_card_title_line_spacing_multiplier,
                R.dimen.card_eighteen_combo_first_card_title_text_size
            )
        ),
        cardEighteenExergueCombat = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.line_spacing_multiplier_sp,
                R.dimen.caption_2
            )
        ),
        h3CopyDigitS12 = getH3(),
        h3CopyDigitS13 = getH3(),
        button3Copy = getButton3(),
        h1Copy = getH1(),
        h4Copy2 = getH4(),
        button2Copy2 = getButton2(),
        h2Copy2 = getH2(),
        h3SemiBoldCopy2 = getH3SemiBold(),
        h3SemiBoldCopy3 = getH3SemiBold(),
        smallText = TextStyle(
            fontFamily = BarlowFonts.fontRegular,
            fontSize = dimensionResource(id = R.dimen.small_text_size).value.sp,
            lineHeight = scaledLineHeight(
                R.dimen.line_spacing_multiplier_sp,
                R.dimen.small_text_size
            )
        ),
        button2Copy3 = getButton2(),
        button2Copy4 = getButton2(),
    )
    // The Qub locals are set outside MaterialTheme so that the content, composed inside both, sees
    // the custom values and the Material defaults together.
    CompositionLocalProvider(
        LocalQubColors provides colors,
        LocalQubTypography provides typography,
    ) {
        // Only content is passed, so MaterialTheme uses its default color scheme, typography and
        // shapes. The Qub palette and styles are not mapped onto Material's.
        MaterialTheme(content = content)
    }
}

/**
 * Used by button2, button2Copy2, button2Copy3 and button2Copy4. It sets no line height, so the
 * TextStyle default applies.
 */
@Composable
private fun getButton2(): TextStyle {
    val font = BarlowFonts.fontSemiBold
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.button_2).value.sp
    )
}

@Composable
private fun getButton3(): TextStyle {
    val font = BarlowFonts.fontMedium
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.button_3).value.sp
    )
}

/**
 * The SemiBold variant of button3 also adds a line height from the standard multiplier dimension,
 * which getButton3 leaves out.
 */
@Composable
private fun getButton3SemiBold(): TextStyle {
    val font = BarlowFonts.fontSemiBold
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.button_3).value.sp,
        lineHeight = scaledLineHeight(
            R.dimen.line_spacing_multiplier_sp,
            R.dimen.button_3
        )
    )
}

/**
 * H1, H2 and H3 all use the small line-spacing multiplier, while caption, smallText and
 * button3SemiBold use the standard one.
 */
@Composable
private fun getH1(): TextStyle {
    val font = BarlowFonts.fontBold
    // The size is taken from h_1. The same h_1 id is also passed to scaledLineHeight, so changing
    // that resource changes both values together.
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.h_1).value.sp,
        lineHeight = scaledLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_1
        )
    )
}

/**
 * Also returned for the h2SemiBold slot, so that slot gets the ExtraBold family rather than
 * SemiBold.
 */
@Composable
private fun getH2(): TextStyle {
    val font = BarlowFonts.fontExtraBold
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.h_2).value.sp,
        lineHeight = scaledLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_2
        )
    )
}

/**
 * This is the most reused helper. The h3 slot and every h3Copy slot, including the digit variants,
 * get this regular-weight style.
 */
@Composable
private fun getH3(): TextStyle {
    val font = BarlowFonts.fontRegular
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.h_3).value.sp,
        lineHeight = scaledLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_3
        )
    )
}

/**
 * Reads h_3_sb rather than h_3, so its size can differ from getH3, and it sets no line height. The
 * inline h3SemiBoldCard style in ThemeContent builds the same font and size separately.
 */
@Composable
private fun getH3SemiBold(): TextStyle {
    val font = BarlowFonts.fontSemiBold
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp,
    )
}

/**
 * This is the regular-weight style at h_4. The inline h4SemiBold slot in ThemeContent shares the
 * h_4 size but uses the SemiBold family.
 */
@Composable
private fun getH4(): TextStyle {
    val font = BarlowFonts.fontRegular
    return TextStyle(
        fontFamily = font,
        fontSize = dimensionResource(id = R.dimen.h_4).value.sp,
    )
}
}
