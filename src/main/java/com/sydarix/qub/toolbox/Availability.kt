/*
 * Declares a contract whose implementers report, through one read-only flag, whether they are
 * available.
 */
package com.sydarix.qub.toolbox

interface Availability {

    val isAvailable: Boolean

}
