/*
 * Implements ProfileDetailsFetcher over a UserListApi, declaring no members of its own.
 */
package app.user

import user.provider.UserListApi

class ProfileDetailsSource(private val profileDetailProvider: UserListApi) : ProfileDetailsFetcher
