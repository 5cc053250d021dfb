/*
 * Pairs each supported region with its server code and display name: Montréal 1, Québec 2.
 */
package com.sydarix.qub.common.user

/**
 * Region of the user for regional news; [regionCode] is the code the server uses.
 */
enum class UserRegionEnum(val regionCode: Int, val regionName: String) {
    MONTREAL(1, "Montréal"),
    QUEBEC(2, "Québec")
}
