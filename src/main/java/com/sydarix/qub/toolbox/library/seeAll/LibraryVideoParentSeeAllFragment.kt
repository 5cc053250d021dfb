/*
 * Library see-all screen that sets its first-load flag to true before the parent creates the view.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import android.view.View

class LibraryVideoParentSeeAllFragment : LibrarySeeAllFragment() {

    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstLoad = true
        super.onViewCreated(view, savedInstanceState)
    }
}
