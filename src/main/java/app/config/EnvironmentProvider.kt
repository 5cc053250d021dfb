/*
 * Exposes the current Environment as a property callers can read and replace.
 */
package app.config

import com.sydarix.qub.common.configuration.Environment

interface EnvironmentProvider {
    var environment: Environment
}
