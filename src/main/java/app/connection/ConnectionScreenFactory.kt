/*
 * Bottom sheet built from an incentive configuration that plugs in ConnectionButtonsFragment as
 * its connection controller.
 */
package app.connection

import app.connection3.ConnectionFragment
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet
import markers.ContentScreenMarker

@ContentScreenMarker
class ConnectionScreenFactory(
    incentiveConfiguration: IncentiveConfiguration
) :
    IncentiveConnectionBottomSheet(incentiveConfiguration) {
    /**
     * Returns a new fragment on every call.
     */
    override fun createConnectionController(): ConnectionFragment =
        ConnectionButtonsFragment()
}
