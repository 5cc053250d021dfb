/*
 * Button-click callbacks whose empty defaults let implementers override only what they need.
 */
package app.popup

interface DialogActions {
    fun onPositiveClick() {
    }

    fun onNegativeClick() {}
}
