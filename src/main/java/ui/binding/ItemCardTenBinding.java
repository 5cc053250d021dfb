package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.netcosports.andjdm.R;

import j.n0_2;
import j.p0_2;
import z5.a_2;

/**
 * Compose item card from item_card_ten.xml.
 */
public final class ItemCardTenBinding implements a_2 {
    @n0_2
    public final ComposeView rootView;

    public ItemCardTenBinding(@n0_2 ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_card_ten without attaching it. parent only supplies layout params. Throws
     * ClassCastException if the layout root is not a ComposeView.
     */
    @n0_2
    public static ItemCardTenBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_card_ten, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCardTenBinding((ComposeView) view);
    }
}
