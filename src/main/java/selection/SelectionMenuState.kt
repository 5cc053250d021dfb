/*
 * Holds a selection rectangle and optional callbacks for action-mode teardown and for copy, paste,
 * cut and select-all, defaulting to null or Rect.Zero.
 */
package selection

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.geometry.Rect

@StabilityInferred(parameters = 0)
class SelectionMenuState(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var selectionRect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
