/*
 * Implements ProfileDetailsReader over a UserListApi, declaring no members of its own.
 */
package app.user

import user.provider.UserListApi

class ProfileDetailsRepository(private val profileDetailProvider: UserListApi) : ProfileDetailsReader
