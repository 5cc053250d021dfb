/*
 * Click listener that sends a click to one of four static handlers; indices 0, 1 and 2 select
 * explicit branches, and every other index uses the default one.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.sydarix.qub.universel.search.SearchFragment;

import app.popup.ExclusiveContentDialogFragment;

public final class l0_2 implements View.OnClickListener {
    public final int a;
    /**
     * Kept as Object so that one class can serve unrelated view and fragment targets; the cast
     * happens only when a click arrives.
     */
    public final Object b;


    public l0_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // A target whose class does not match the branch its index selects throws
        // ClassCastException at click time, not at construction.
        switch(this.a) {
            case 0: {
                CenterControlsView.e(((CenterControlsView)this.b), view);
                break;
            }
            case 1: {
                com.jwplayer.ui.views.a.c_2.k(((com.jwplayer.ui.views.a.c_2)this.b), view);
                break;
            }
            case 2: {
                ExclusiveContentDialogFragment.handleHelpClick(((ExclusiveContentDialogFragment)this.b), view);
                break;
            }
            default: {
                SearchFragment.onBackClick(((SearchFragment)this.b), view);
            }
        }
    }

}
