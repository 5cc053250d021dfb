/*
 * An abstract radio group that builds one radio button per item. It keeps two maps between items
 * and button ids, so a checked id can be turned back into its item and an item into its id.
 * Subclasses supply each item's label through getLabel. setItems rebuilds the buttons and maps
 * from scratch, and clearItems empties them. The maps are created in initMaps, which the
 * two-argument constructor calls and the one-argument constructor reaches through it.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netcosports.andjdm.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class RadioButtonGroup<T> extends RadioGroup implements com.jwplayer.ui.a_2 {
    /**
     * Maps a button id to its item; setItems fills it together with idsByItem.
     */
    protected Map<Integer, T> viewsById;
    /**
     * Maps an item to its button id using the item type's equals and hashCode. Equal items share
     * one entry, and the id of the last such item wins.
     */
    protected Map<T, Integer> idsByItem;

    public RadioButtonGroup(Context context) {
        this(context, null);
    }

    public void initMaps() {
        this.viewsById = new HashMap<>();
        this.idsByItem = new HashMap<>();
    }

    /**
     * When this returns null, setItems uses a random UUID string instead, so that button shows the
     * UUID as its text.
     */
    @Nullable
    public abstract String getLabel(T t);

    public RadioButtonGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initMaps();
    }

    public final void clearItems() {
        removeAllViews();
        this.viewsById.clear();
        this.idsByItem.clear();
        // Leaves the group with no checked-change listener. setItems clears it the same way, so
        // callers that need a listener must set it again afterwards.
        setOnCheckedChangeListener(null);
    }

    public final void setItems(List<T> list, T t) {
        removeAllViews();
        this.viewsById.clear();
        this.idsByItem.clear();
        // The listener is removed before any buttons are added. Adding a button that is already
        // checked can update the group's checked id, and with no listener set, building the list
        // fires no checked-change callback.
        setOnCheckedChangeListener(null);
        LayoutInflater from = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            T t2 = list.get(i);
            // The item equal to t starts checked, and a null t checks none. Items in the list must
            // be non-null, since equals is called on each one.
            boolean equals = t2.equals(t);
            String label = getLabel(t2);
            if (label == null) {
                label = UUID.randomUUID().toString();
            }
            // View id derived from the position and the label
            int abs = Math.abs((i * 11) + label.hashCode());
            // The id computed above comes from a worked rule: for i = 2 and a label whose hashCode
            // is 100, the id is 2 * 11 + 100 = 122, which becomes the button id and the key in
            // both maps. Inflating with attachToRoot false returns the button itself, so it can be
            // configured before addView.
            RadioButton radioButton = (RadioButton) from.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText(label);
            radioButton.setId(abs);
            radioButton.setChecked(equals);
            this.viewsById.put(abs, t2);
            this.idsByItem.put(t2, abs);
            addView(radioButton);
        }
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        super.setVisibility(i);
        // When shown, announce the first option to accessibility services
        if (i == 0 && getChildCount() > 0) {
            // Event type 8 is TYPE_VIEW_FOCUSED. It is sent only when the group becomes VISIBLE
            // (0) and has at least one button.
            getChildAt(0).sendAccessibilityEvent(8);
        }
    }
}
