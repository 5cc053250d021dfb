/*
 * Empty class whose only member is a private four-value alignment enum.
 */
package com.sydarix.qub.toolbox

class AccurateWidthTextView {

    private enum class ExplicitLayoutAlignment {
        LEFT,
        CENTER,
        RIGHT,
        MIXED
    }
}
