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

/** Binding of item_combo: the combo row (its cards, header and see-more footer). */
typealias ItemComboBinding = CarouselBinding

/** Binding of a plain combo card (comboCard1..4T). */
typealias ComboCardBinding = CardEighteenBinding

/** Binding of a variant combo card (comboCard4..6). */
typealias ComboCardVariantBinding = CardElevenBinding

/** Binding of the see-more footer of a multi content row. */
typealias MultiContentFooterBinding = SeeMoreBinding

/** Binding of item_home_carousel. */
typealias ItemHomeCarouselBinding = CarouselBinding2
