package app.profile

import androidx.annotation.Keep

/**
 * Body of the account-profile add (POST) and update (PATCH) calls: the profile's name and the
 * path of its avatar image.
 */
@Keep
data class AddUpdateProfileRequestDto(
    val name: String? = null,
    val imagePath: String? = null,
)
