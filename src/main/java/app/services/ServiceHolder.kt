package app.services

import app.navigation3.ProfileActions
import c5.x_2

class ServiceHolder {
    companion object {
        /**
         * Calls the factory on every access. Nothing is cached here.
         */
        public fun getService(): x_2 {
            return ProfileActions.factory.create()
        }
    }
}
