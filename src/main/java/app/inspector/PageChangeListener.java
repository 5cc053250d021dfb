package app.inspector;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener with empty implementations of two callbacks.
 */
public abstract class PageChangeListener implements ViewPager.i_2 {
	/**
	 * Final empty bodies: subclasses cannot override these two callbacks.
	 */
	@Override
	public final void a(float offset, int position) {
	}

	@Override
	public final void b(int state) {
	}
}
