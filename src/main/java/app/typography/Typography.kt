/*
 * Holds the theme's text styles as constructor fields and exposes them under role names: every
 * alias property and function returns one of those fields and builds no new style, so changing a
 * field changes every role mapped to it. Slots with no alias here, such as h6 or h3Copy11, are
 * read by their field names.
 */
package app.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, provided by [DefaultQubTheme] and read through [ThemeDefaults.typography].
 * The 51 slots stand in the same order as [QubTypography]'s fields (h3SemiBoldCard is its
 * bookMultiContentCardTertiary, h4Copy its card1Text, and so on); the screens name them by role
 * through the read-only aliases below.
 */
@Immutable
class Typography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h2SemiBold: TextStyle,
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
    val h3SemiBoldCard: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val caption2Bold: TextStyle,
    val h4Copy: TextStyle,
    val button2Copy: TextStyle,
    val button2Bold: TextStyle,
    val h3Copy: TextStyle,
    val h3Copy1: TextStyle,
    val h3Copy2: TextStyle,
    val h3Copy3: TextStyle,
    val h3Copy4: TextStyle,
    val h3Copy5: TextStyle,
    val button3SemiBoldCopy: TextStyle,
    val h3Copy7: TextStyle,
    val h3Copy8: TextStyle,
    val h3Copy9: TextStyle,
    val h3Copy10: TextStyle,
    val h3Copy11: TextStyle,
    val h2Copy: TextStyle,
    val h3SemiBoldCopy: TextStyle,
    val cardEighteenExergue: TextStyle,
    val cardEighteenCombatTitle: TextStyle,
    val cardEighteenExergueCombat: TextStyle,
    val h3CopyDigitS12: TextStyle,
    val h3CopyDigitS13: TextStyle,
    val button3Copy: TextStyle,
    val h1Copy: TextStyle,
    val h4Copy2: TextStyle,
    val button2Copy2: TextStyle,
    val h2Copy2: TextStyle,
    val h3SemiBoldCopy2: TextStyle,
    val h3SemiBoldCopy3: TextStyle,
    val smallText: TextStyle,
    val button2Copy3: TextStyle,
    val button2Copy4: TextStyle,
) {
    // Material-style names
    val headlineMedium: TextStyle get() = h1
    // headlineSmall reads h1Copy rather than a smaller level; navTitle below reads the same slot.
    val headlineSmall: TextStyle get() = h1Copy
    val titleLarge: TextStyle get() = h2
    // h3SemiBold is the most shared slot: titleMedium, title, F_P3_OnM, primaryInfo, title3,
    // primaryInfoTextStyle, dialogTitle, primaryCardText() and itemPrimaryInfo() all return it.
    val titleMedium: TextStyle get() = h3SemiBold
    val titleSmall: TextStyle get() = h4SemiBold
    val bodyLarge: TextStyle get() = body1
    val bodyMedium: TextStyle get() = body2
    // bodySmall, caption, label, tertiaryInfo and labelStyle all read caption1.
    val bodySmall: TextStyle get() = caption1
    // labelLarge, button, CTA01, button1 and buttonText() all read button2.
    val labelLarge: TextStyle get() = button2
    val labelSmall: TextStyle get() = caption2

    // General names
    val title: TextStyle get() = h3SemiBold
    // subtitle and secondaryInfo both read h4.
    val subtitle: TextStyle get() = h4
    val body: TextStyle get() = body1
    val regular: TextStyle get() = body2
    val caption: TextStyle get() = caption1
    val label: TextStyle get() = caption1
    val button: TextStyle get() = button2
    val tagLabel: TextStyle get() = smallText
    // The three live names and liveTagTitle() read buttonLive; liveTagText() reads
    // button3SemiBoldCopy instead.
    val liveTag: TextStyle get() = buttonLive
    val liveLabel: TextStyle get() = buttonLive
    val liveCardLabel: TextStyle get() = buttonLive
    // headline03 and secondary both read h3, while body03 matches regular and bodyStyle on body2.
    val headline03: TextStyle get() = h3
    val body03: TextStyle get() = body2
    val CTA01: TextStyle get() = button2
    val secondary: TextStyle get() = h3
    // tertiary reads the card slot cardEighteenExergueCombat, not a caption slot.
    val tertiary: TextStyle get() = cardEighteenExergueCombat
    val tertiaryHighlighted: TextStyle get() = caption2Bold

    // Card styles (slots in QubTypography's order)
    val F_P3_OnM: TextStyle get() = h3SemiBold
    val bold: TextStyle get() = h2Copy
    // Within this class, h3Copy2, h3Copy9 and h3Copy10 are reached only through cardLabel, body3
    // and body4.
    val cardLabel: TextStyle get() = h3Copy2
    // exergue and exergueTextStyle both read caption2; epigraph reads the separate
    // cardEighteenExergue slot.
    val exergue: TextStyle get() = caption2
    val primaryInfo: TextStyle get() = h3SemiBold
    val secondaryInfo: TextStyle get() = h4
    val tertiaryInfo: TextStyle get() = caption1
    val body3: TextStyle get() = h3Copy9
    val title3: TextStyle get() = h3SemiBold
    val body4: TextStyle get() = h3Copy10
    val button1: TextStyle get() = button2
    val epigraph: TextStyle get() = cardEighteenExergue
    val altTitle: TextStyle get() = cardEighteenCombatTitle
    val exergueTextStyle: TextStyle get() = caption2
    val primaryInfoTextStyle: TextStyle get() = h3SemiBold
    // secondaryInfoTextStyle uses the digit slot h3CopyDigitS12, unlike secondaryInfo on h4;
    // h3CopyDigitS13 has no alias.
    val secondaryInfoTextStyle: TextStyle get() = h3CopyDigitS12
    val buttonTextStyle: TextStyle get() = button3Copy
    val headline6: TextStyle get() = h3Copy3
    val hero6: TextStyle get() = h3SemiBoldCopy
    val body2_prose: TextStyle get() = h3Copy4
    val navTitle: TextStyle get() = h1Copy

    // Header, dialog and notification styles
    val titleStyle: TextStyle get() = h2Copy2
    val releaseYearStyle: TextStyle get() = h3SemiBoldCopy2
    val durationStyle: TextStyle get() = h3SemiBoldCopy3
    val libraryLabelStyle: TextStyle get() = h4Copy2
    val expandedLibraryLabelStyle: TextStyle get() = button2Copy2
    val genreTagStyle: TextStyle get() = smallText
    // buttonStyle and dialogButton read button2Copy3 and button2Copy4, apart from the button2
    // roles.
    val buttonStyle: TextStyle get() = button2Copy3
    val labelStyle: TextStyle get() = caption1
    val bodyStyle: TextStyle get() = body2
    val dialogTitle: TextStyle get() = h3SemiBold
    val dialogMessage: TextStyle get() = body1
    val dialogButton: TextStyle get() = button2Copy4

    // Styles read through calls
    fun primaryCardText(): TextStyle = h3SemiBold
    // secondaryCardText and tertiaryCardText read h3Copy7 and h3Copy8, which no property alias
    // reads.
    fun secondaryCardText(): TextStyle = h3Copy7
    fun tertiaryCardText(): TextStyle = h3Copy8
    fun liveTagText(): TextStyle = button3SemiBoldCopy
    fun tagTitle(): TextStyle = smallText
    fun itemPrimaryInfo(): TextStyle = h3SemiBold
    fun buttonText(): TextStyle = button2
    fun liveTagTitle(): TextStyle = buttonLive
}
