/*
 * Binding for a list item of four text views under a ConstraintLayout root; bind builds it from a
 * view that is already inflated, and getRoot returns that view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The texts are stored in argument order, first through fourth; all four share the TextView
     * type, so swapped arguments still compile.
     */
    public FourTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds item_real_estate_transaction: address line 1, address line 2, date and price, in that
     * order.
     */
    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants; the four results go to the
        // constructor in the order firstText, secondText, thirdText, fourthText, and the root is
        // cast to ConstraintLayout.
        return new FourTextBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.netcosports.andjdm.R.id.itemRealEstateAddressLine1TextView),
                rootView.findViewById(com.netcosports.andjdm.R.id.itemRealEstateAddressLine2TextView),
                rootView.findViewById(com.netcosports.andjdm.R.id.itemRealEstateDateTextView),
                rootView.findViewById(com.netcosports.andjdm.R.id.itemRealEstatePriceTextView));
    }
}
