package selection

import h1.p_2
import r1.i_2

/**
 * All callbacks default to null, so any subset may be supplied.
 */
@p_2
class SelectionMenuState(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var selectionRect: i_2 = i_2.e.a(),
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
