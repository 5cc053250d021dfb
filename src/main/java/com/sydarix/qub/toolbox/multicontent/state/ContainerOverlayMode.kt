package com.sydarix.qub.toolbox.multicontent.state

/**
 * Overlay mode which needs to be shown for a particular container
 */
enum class ContainerOverlayMode {
    /**
     * NONE means the container gets no overlay at all.
     */
    NONE,
    NOT_CONNECTED,
    NO_PROGRESS
}
