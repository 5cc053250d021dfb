/*
 * Builds the navigation action to the custom page screen from a slug, a title and an optional
 * custom id.
 */
package app.custompage

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.NavGraphDirections

class CustomPageFactory {
    companion object {
        fun createFragment(slug:String, title:String, customId:String?): NavDirections {
            return NavGraphDirections.actionToCustomPage(slug, title, customId)
        }
    }
}
