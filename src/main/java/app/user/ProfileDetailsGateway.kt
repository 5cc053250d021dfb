/*
 * Implements ProfileDetailsProvider over a UserListApi, declaring no members of its own.
 */
package app.user

import user.provider.UserListApi

class ProfileDetailsGateway(private val profileDetailProvider: UserListApi) : ProfileDetailsProvider
