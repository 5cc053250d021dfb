package ui.binding

/*
 * The feed adapter names the bindings of its compose rows after their layouts; the view holders
 * take the same bindings under their generic names (each wraps the layout's root ComposeView).
 */

/** Binding of item_card_six. */
typealias ItemCardSixBinding = ComposeFrameBinding

/** Binding of item_card_twelve. */
typealias ItemCardTwelveBinding = ComposeBannerBinding

/** Binding of item_card_thirteen. */
typealias ItemCardThirteenBinding = ComposeWrapperBinding

/** Binding of item_card_sixteen. */
typealias ItemCardSixteenBinding = ComposeHostBinding

/** Binding of item_card_sticky. */
typealias ItemCardStickyBinding = ComposePanelBinding

/** Binding of item_card_ten_standalone. */
typealias ItemCardTenStandaloneBinding = ComposeSlotBinding

/** Binding of item_card_two_standalone. */
typealias ItemCardTwoStandaloneBinding = ComposeTopBarBinding

/** Binding of item_custom_page_notifications. */
typealias ItemCustomPageNotificationsBinding = ComposeCardBinding
