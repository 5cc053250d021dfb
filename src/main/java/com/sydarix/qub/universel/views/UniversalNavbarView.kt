/*
 * Navbar view that fills in the navigation targets for the library and search entries. Each family
 * type is handed to LibraryActions or SearchActions, which build the destination.
 */
package com.sydarix.qub.universel.views

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDirections
import app.navigation3.LibraryActions
import app.navigation3.SearchActions
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import navbar.NavbarView

/**
 * The context-and-attributes constructor is the one used when the view is inflated from an XML
 * layout.
 */
class UniversalNavbarView(
    context: Context, attrs: AttributeSet?
) : NavbarView(context, attrs) {
    override fun libraryTracker(familyType: FamilyTypeEnum): NavDirections {
        return LibraryActions.create(familyType)
    }

    override fun searchTracker(familyType: FamilyTypeEnum): NavDirections {
        return SearchActions.create(familyType)
    }
}
