/*
 * Two plain constants with no value strings attached to them.
 */
package com.sydarix.qub.common.deeplink

/**
 * Native screen a deep link opens.
 */
enum class NativeLinkType {
    CONNECT,
    REGISTER
}
