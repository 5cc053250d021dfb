/*
 * Routes a view click to one of two fragments using an integer kind fixed at construction. Kind 0
 * goes to IncentiveConnectionBottomSheet and any other value goes to AccountSettingsFragment.
 */
package app.incentive;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.AccountSettingsFragment;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public ClickListener(Fragment target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Fragment target2 = this.target;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if target is not the fragment type that
                // matches kind.
                IncentiveConnectionBottomSheet.forwardViewClick((IncentiveConnectionBottomSheet) target2, view);
                return;
            default:
                AccountSettingsFragment.handleA0Click((AccountSettingsFragment) target2, view);
                return;
        }
    }
}
