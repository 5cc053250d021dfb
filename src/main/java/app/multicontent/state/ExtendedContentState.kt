/*
 * Adds optional extra details to a content list state; the details may be null.
 */
package app.multicontent.state

import app.dto.ExtraData

interface ExtendedContentState : ContentListState {
    val details: ExtraData?
}
