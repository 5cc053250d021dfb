/*
 * Implements ProfileDetailsStorage over a UserListApi, declaring no members of its own.
 */
package app.user

import user.provider.UserListApi

class ProfileDetailsStore(private val profileDetailProvider: UserListApi): ProfileDetailsStorage
