/*
 * Extension properties and an invoke operator present the fields of CardSixItemUiState and
 * CardThirteenItemUiState under the names the compose cards read. Most are one-to-one renames. A
 * few work out a value (footer visibility, tag colours, play button colours, the inverted
 * permission flag), and some are fixed constants. All of them are getters, so each read works from
 * the state again and nothing is stored here.
 */
package carousel.standalone.compose

import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState.CardSixItemUiState
import app.multicontent.state.ItemUiState.CardThirteenItemUiState
import app.navigation.StepClickHandler
import app.navigation.StepData
import com.netcosports.andjdm.R
import components.TagConfiguration

/*
 * The standalone card six and thirteen states under the names their compose cards read. The
 * states' stepData is the primary interest's step, contentStepData opens the content itself and
 * sourceStepData the source. A colour of -1 keeps the default.
 */

/** Runs [stepData] as a tap on a card would. */
internal operator fun StepClickHandler.invoke(stepData: StepData) = performStep(stepData)

// Card six

internal val CardSixItemUiState.surtitle: String get() = date
/**
 * The top line is always the date, coloured with dateTextColor.
 */
internal val CardSixItemUiState.surtitleColor: Int get() = dateTextColor
internal val CardSixItemUiState.titleColor: Int get() = titleTextColor
internal val CardSixItemUiState.subtitleColor: Int get() = subtitleTextColor
/**
 * The body text comes from the state's content field.
 */
internal val CardSixItemUiState.description: String get() = content
internal val CardSixItemUiState.descriptionColor: Int get() = contentTextColor

/** The state has no call to action, so the card shows no CTA button. */
internal val CardSixItemUiState.ctaLabel: String get() = ""
internal val CardSixItemUiState.backgroundColorId: Int get() = cardBackgroundColor
internal val CardSixItemUiState.sourceImageUrl: String get() = logoUrl
internal val CardSixItemUiState.interestLabel: String get() = externalSourceName
internal val CardSixItemUiState.interestStepData: StepData get() = stepData
/**
 * isFooterHidden reads this, so the footer stays whenever uiStateConfiguration is a
 * ContentConfiguration, even with no logo and no source name.
 */
internal val CardSixItemUiState.contentUiState: ContentUiState get() = uiStateConfiguration

/** The footer is left out when it would hold nothing: no source logo, interest or library button. */
internal val CardSixItemUiState.isFooterHidden: Boolean
    get() = sourceImageUrl.isBlank() && interestLabel.isBlank() && contentUiState !is ContentUiState.ContentConfiguration

/** The header shows the image itself; the state holds no blurred variant. */
internal val CardSixItemUiState.hasBlurredBackground: Boolean get() = false
internal val CardSixItemUiState.backgroundImageUrl: String get() = imageUrl

/** -1: the header keeps the card's width. */
internal val CardSixItemUiState.headerOffset: Int get() = -1
internal val CardSixItemUiState.placeholderId: Int get() = placeholder

/** The header badge is the live label of a live stream. */
internal val CardSixItemUiState.hasHeaderBadge: Boolean get() = isLive
/**
 * True once externalReferenceId holds any non-whitespace character; "" and "  " both give false.
 */
internal val CardSixItemUiState.isExternalLink: Boolean get() = externalReferenceId.isNotBlank()
internal val CardSixItemUiState.requiresKey: Boolean get() = isLocked
/**
 * Card six passes isAccessible through as it is, while card thirteen's needsPermission inverts it,
 * so the two names mean opposite things for the same kind of flag.
 */
internal val CardSixItemUiState.hasAccess: Boolean get() = isAccessible
internal val CardSixItemUiState.tagText: String get() = tag
/**
 * Each read builds a new TagConfiguration, with the text colour first and the background colour
 * second.
 */
internal val CardSixItemUiState.tagConfiguration: TagConfiguration
    get() = TagConfiguration(contentInfoTextColor, contentInfoBackgroundColor)
internal val CardSixItemUiState.tagState: Boolean get() = showTagAndText

/** A video on demand gets the play button; -1 leaves it out. */
internal val CardSixItemUiState.playButtonColor: Int
    get() = if (isVod) R.color.card_multi_title_video_button_background_color else -1
/**
 * Uses the same isVod test as playButtonColor, so the colour and the tint are always both set or
 * both -1.
 */
internal val CardSixItemUiState.playButtonTint: Int
    get() = if (isVod) R.color.card_multi_title_video_button_icon_color else -1

// Card thirteen

internal val CardThirteenItemUiState.step: StepData get() = contentStepData
internal val CardThirteenItemUiState.sourceStep: StepData get() = sourceStepData
internal val CardThirteenItemUiState.interestStep: StepData get() = stepData
internal val CardThirteenItemUiState.videoPreviewUrl: String get() = videoUrl
internal val CardThirteenItemUiState.imageUrl: String get() = url
/**
 * Passed through as the state holds it, unlike card six, which works out footer visibility from
 * the footer's contents.
 */
internal val CardThirteenItemUiState.showFooter: Boolean get() = isFooterVisible
internal val CardThirteenItemUiState.sourceImageUrl: String get() = logoUrl
internal val CardThirteenItemUiState.interestLabel: String get() = sourceName
/**
 * Inverted: an accessible story gives false and an inaccessible one true.
 */
internal val CardThirteenItemUiState.needsPermission: Boolean get() = !isAccessible
internal val CardThirteenItemUiState.tagTitle: String get() = tag
internal val CardThirteenItemUiState.tagFontColorId: Int get() = contentInfoTextColor
internal val CardThirteenItemUiState.tagBackgroundColorId: Int get() = contentInfoBackgroundColor
internal val CardThirteenItemUiState.supertitle: String get() = text
/**
 * Follows isPlayerAvailable only, so a story with a videoPreviewUrl but no player still counts as
 * no video.
 */
internal val CardThirteenItemUiState.isVideo: Boolean get() = isPlayerAvailable

/** Stories carry no duration, so the card shows its button row rather than the duration row. */
internal val CardThirteenItemUiState.duration: String get() = ""
/**
 * The gradient ends stay strings as the state holds them, unlike the Int colour ids above.
 */
internal val CardThirteenItemUiState.footerStartColor: String get() = promotionalContentBackgroundGradientColorStart
internal val CardThirteenItemUiState.footerEndColor: String get() = promotionalContentBackgroundGradientColorEnd
internal val CardThirteenItemUiState.footerLabel: String get() = sourceLegend
