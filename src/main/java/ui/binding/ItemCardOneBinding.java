package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.netcosports.andjdm.R;

import z5.a_2;

public final class ItemCardOneBinding implements a_2 {
    @j.n0_2
    public final ComposeView composeView;

    public ItemCardOneBinding(@j.n0_2 ComposeView root) {
        composeView = root;
    }

    @j.n0_2
    public static ItemCardOneBinding inflate(@j.n0_2 LayoutInflater inflater, @j.p0_2 ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_card_one, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemCardOneBinding((ComposeView) root);
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return composeView;
    }
}
