/*
 * Implements ProfileDetailsCacheApi over a UserListApi, declaring no members of its own.
 */
package app.user

import user.provider.UserListApi

class ProfileDetailsCache(private val profileDetailProvider: UserListApi) : ProfileDetailsCacheApi
