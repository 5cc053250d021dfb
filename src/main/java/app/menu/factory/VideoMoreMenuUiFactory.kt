package app.menu.factory

/**
 * Basic interface to provide specific component for the video object.
 */
interface VideoMoreMenuUiFactory : MoreMenuProvider
