package com.sydarix.qub.toolbox.multicontent.state

/**
 * Declaration order fixes each constant's ordinal, so inserting a value in the middle shifts every
 * later ordinal.
 */
enum class UiStateTypeEnum {
    //regular cards
    CARD_AD,
    /**
     * CARD_TWO's counterpart is REF_CARD_TWO_STANDALONE; there is no plain REF_CARD_TWO.
     */
    CARD_TWO,
    REF_CARD_TWO_STANDALONE,
    CARD_SIX,
    REF_CARD_SIX,

    CARD_TEN,
    REF_CARD_TEN,

    CARD_TWELVE,
    REF_CARD_TWELVE,

    CARD_THIRTEEN,
    REF_CARD_THIRTEEN,

    CARD_SIXTEEN,
    REF_CARD_SIXTEEN,

    CARD_CUSTOM_PAGE,
    REF_CUSTOM_PAGE,

    CUSTOM_PAGE_REAL_ESTATE,

    CUSTOM_PAGE_NOTIFICATIONS,

    // horizontal scroll combobox top tabs card
    COMBO,

    //Horizontal carousel with graph info
    CAROUSEL,

    // regular cards
    CARD_ONE, // same as card two

    REF_CARD_ONE,

    CARD_THREE,
    REF_CARD_THREE,

    /**
     * CARD_FOUR has no REF_ counterpart, unlike most numbered cards.
     */
    CARD_FOUR, // calendar card

    // regular cards
    CARD_FIVE, //single letter card from five to nine

    REF_CARD_FIVE,

    CARD_SEVEN,
    REF_CARD_SEVEN,
    CARD_EIGHT,
    REF_CARD_EIGHT,

    CARD_NINE,
    REF_CARD_NINE,

    CARD_ELEVEN, //regular card with banner
    REF_CARD_ELEVEN,

    CARD_FOURTEEN, //regular card clickable banner

    // regular cards 17,18,19,20
    CARD_SEVENTEEN,
    REF_CARD_SEVENTEEN,

    CARD_EIGHTEEN,
    REF_CARD_EIGHTEEN,

    CARD_NINETEEN,
    REF_CARD_NINETEEN,

    CARD_TWENTY,//regular card with details

    // Transaction card
    CARD_TRANSACTION,

    // Card 2x3 with 2 columns and 3 rows
    CARD_2X3,

    // Hero Wide card
    CARD_HERO_WIDE,

    // Card menu - horizontal scroll
    CARD_MENU,

    // sticky card
    CARD_STICKY,
    REF_CARD_STICKY,

    // empty card placeholder
    EMPTY,

    // this card type is also used to indicate cards that have no properties defined in the WB JSON
    REF_CARD
}
