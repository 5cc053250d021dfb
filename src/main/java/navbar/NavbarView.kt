/*
 * Inflates the bar's layout into this view and wires the library and search buttons. Both buttons
 * build their destination at click time from the current family type, so setTitleInfo may be
 * called at any point. A click does nothing until setNavController has been called. The remaining
 * setters only switch the logo and title text on or off and set the title.
 */
package navbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * Top bar of the tab screens: a logo or a text title, and buttons to the library and to the
 * search of the shown content family. A subclass says where those two buttons lead
 * ([libraryTracker], [searchTracker]); the screen hands in its [NavController] and family type.
 */
abstract class NavbarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val imageView: ImageView
    private val textView: TextView
    private var navController: NavController? = null
    /**
     * Stays UNKNOWN until setTitleInfo, so clicks made before it ask the subclass for UNKNOWN's
     * destinations.
     */
    private var familyType: FamilyTypeEnum = FamilyTypeEnum.UNKNOWN

    init {
        // Attaching to this view adds the inflated children to it, which lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_navbar, this, true)
        imageView = findViewById(R.id.navBarImageView)
        textView = findViewById(R.id.navBarTextView)
        findViewById<ImageButton>(R.id.navBarLibraryButton).setOnClickListener {
            navController?.navigate(libraryTracker(familyType))
        }
        findViewById<ImageButton>(R.id.navBarSearchButton).setOnClickListener {
            navController?.navigate(searchTracker(familyType))
        }
    }

    /** Where the library button leads for [familyType]. */
    abstract fun libraryTracker(familyType: FamilyTypeEnum): NavDirections

    /** Where the search button leads for [familyType]. */
    abstract fun searchTracker(familyType: FamilyTypeEnum): NavDirections

    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    /** The family whose library and search the buttons open. */
    fun setTitleInfo(familyType: FamilyTypeEnum) {
        this.familyType = familyType
    }

    fun setNavBarImageViewVisibility(isVisible: Boolean) {
        // GONE also frees the view's space in the row, unlike INVISIBLE.
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setNavBarTextViewTitle(title: String) {
        textView.text = title
    }

    fun setNavBarTextViewVisibility(isVisible: Boolean) {
        textView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
