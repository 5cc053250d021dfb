/*
 * Feeds a ViewPager2 with one InstantStoryFragment per slug.
 */
package ui.instantstory

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydarix.qub.toolbox.instantStory.InstantStoryFragment
import com.sydarix.qub.toolbox.instantStory.InstantStoryFragmentArgs

class InstantStoryPagerAdapter(
    private val slugs: Array<String>,
    private val instantStoryViewPagerListener: InstantStoryViewPagerListener,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = slugs.size

    override fun createFragment(position: Int): Fragment {
        // Every page gets the same listener instance through the constructor.
        val fragment = InstantStoryFragment(instantStoryViewPagerListener)

        val args = InstantStoryFragmentArgs(slugs[position])
        // The slug at this position travels in the fragment's argument bundle.
        fragment.arguments = args.toBundle()
        return fragment
    }
}
