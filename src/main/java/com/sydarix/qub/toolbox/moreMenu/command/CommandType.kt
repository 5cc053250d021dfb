/*
 * Lists the card menu actions; each constant names one queue, library, download or share operation
 * that a menu item may carry.
 */
package com.sydarix.qub.toolbox.moreMenu.command

/**
 * The actions a card options menu item can run; CommandFactory maps each to its command.
 */
enum class CommandType {
    ADD_FIRST_IN_QUEUE,
    ADD_LAST_IN_QUEUE,
    ADD_TO_LIBRARY,
    ADD_SOURCE_TO_LIBRARY,
    CANCEL_DOWNLOAD,
    DOWNLOAD,
    RENEW_DOWNLOAD,
    REMOVE_DOWNLOAD,
    REMOVE_FROM_LIBRARY,
    REMOVE_SOURCE_FROM_LIBRARY,
    SHARE
}
