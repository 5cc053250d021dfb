/*
 * Bundles one Compose TextStyle per text role, such as heading levels, body and caption text,
 * buttons, numbered card layouts, page headers, a tag and a dialog button, into a single value. No
 * parameter has a default, so every style must be supplied when an instance is built. Being a data
 * class, two instances are equal only when every style matches.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Immutable

/**
 * Marks the class as never changing after it is built, which lets Compose skip recomposing readers
 * when an equal instance is passed again. This holds because every field is a val of TextStyle,
 * itself an immutable Compose type. A variant set should come from copy(...), which makes a new
 * instance rather than changing this one.
 */
@Immutable
data class QubTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    private val h2SemiBold: TextStyle,
    val h3: TextStyle,
    val h3SemiBold: TextStyle,
    val h4: TextStyle,
    val h4SemiBold: TextStyle,
    val h5SemiBold: TextStyle,
    val h6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val button3SemiBold: TextStyle,
    val buttonLive: TextStyle,
    val bookMultiContentCardTertiary: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val caption2Bold: TextStyle,
    val card1Text: TextStyle,
    val card4Text: TextStyle,
    val card4TextBold: TextStyle,
    val card5Exergue: TextStyle,
    val card5Secondary: TextStyle,
    val card5Tertiary: TextStyle,
    val card6Exergue: TextStyle,
    val card6SecondaryText: TextStyle,
    val card6TertiaryText: TextStyle,
    val cardEightDirect: TextStyle,
    val cardEightSecondary: TextStyle,
    val cardEightTertiary: TextStyle,
    val card9Exergue: TextStyle,
    val card9Secondary: TextStyle,
    val cardElevenSecondary: TextStyle,
    val card12Title: TextStyle,
    val card13TopText: TextStyle,
    val cardEighteenExergue: TextStyle,
    val comboFirstCardTitle: TextStyle,
    val otherMultiContentCardTertiary: TextStyle,
    val card19Secondary: TextStyle,
    val card19Tertiary: TextStyle,
    val card19Button: TextStyle,
    val carouselTitle: TextStyle,
    val headerIxteViaAddToLibraryText: TextStyle,
    val headerVideoParentAddToLibraryText: TextStyle,
    val headerParentTitleText: TextStyle,
    val headerParentReleaseYearText: TextStyle,
    val headerParentFormatDurationText: TextStyle,
    val tag: TextStyle,
    val videoParentResumeButtonText: TextStyle,
    val messageDialogButton: TextStyle
)
