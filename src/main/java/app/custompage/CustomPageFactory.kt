package app.custompage

import c5.x_2
import com.sydarix.qub.toolbox.NavGraphDirections

class CustomPageFactory {
    companion object {
        /**
         * customId may be null and is passed on as the optional argument.
         */
        fun createFragment(slug:String, title:String, customId:String?): x_2 {
            return NavGraphDirections.actionToCustomPage(slug, title, customId)
        }
    }
}
