/*
 * Enumerates three ways to show a message: toast, snackbar or dialog.
 */
package com.sydarix.qub.common.messaging

enum class QubMessageType {
    TOAST,
    SNACKBAR,
    DIALOG
}
