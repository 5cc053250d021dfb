package dalronix

/**
 * Gives the icons of the parental ratings to the content feed; the feed only holds it, so it
 * declares no members yet.
 */
interface ObdeTroIconsProvider
