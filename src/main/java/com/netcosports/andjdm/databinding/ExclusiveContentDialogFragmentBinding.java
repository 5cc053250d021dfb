/*
 * Keeps typed references to the nine views of the exclusive content lock dialog under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind looks each id up
 * in a fixed order and either returns a binding that holds all nine views or stops at the first
 * miss. The constructor is private, so every instance has been through bind and none of its view
 * fields is null.
 */
package com.netcosports.andjdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * Views of exclusive_content_dialog_fragment, the lock dialog of exclusive content.
 */
public final class ExclusiveContentDialogFragmentBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; getRoot exposes it typed as LinearLayout, so callers need
     * no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView exclusiveBackButton;
    @NonNull
    public final ImageView exclusiveCloseButton;
    @NonNull
    public final ImageView exclusiveLockImageView;
    @NonNull
    public final TextView exclusiveLockTitleTextView;
    @NonNull
    public final TextView exclusiveLockMessageView;
    @NonNull
    public final Button exclusiveUnlockButton;
    @NonNull
    public final TextView exclusiveUserStatusTextView;
    @NonNull
    public final Button exclusiveUserStatusButton;
    @NonNull
    public final Button exclusiveHelpButton;

    /**
     * Only bind calls this, after it has found every view, so no argument is null here.
     */
    private ExclusiveContentDialogFragmentBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView exclusiveBackButton,
                                                  @NonNull ImageView exclusiveCloseButton,
                                                  @NonNull ImageView exclusiveLockImageView,
                                                  @NonNull TextView exclusiveLockTitleTextView,
                                                  @NonNull TextView exclusiveLockMessageView,
                                                  @NonNull Button exclusiveUnlockButton,
                                                  @NonNull TextView exclusiveUserStatusTextView,
                                                  @NonNull Button exclusiveUserStatusButton,
                                                  @NonNull Button exclusiveHelpButton) {
        this.rootView = rootView;
        this.exclusiveBackButton = exclusiveBackButton;
        this.exclusiveCloseButton = exclusiveCloseButton;
        this.exclusiveLockImageView = exclusiveLockImageView;
        this.exclusiveLockTitleTextView = exclusiveLockTitleTextView;
        this.exclusiveLockMessageView = exclusiveLockMessageView;
        this.exclusiveUnlockButton = exclusiveUnlockButton;
        this.exclusiveUserStatusTextView = exclusiveUserStatusTextView;
        this.exclusiveUserStatusButton = exclusiveUserStatusButton;
        this.exclusiveHelpButton = exclusiveHelpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params for the root, so
     * whoever adds the view must supply them.
     */
    @NonNull
    public static ExclusiveContentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExclusiveContentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToRoot) {
        // attachToRoot is always false here, so parent only supplies layout params and the
        // inflater returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.exclusive_content_dialog_fragment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // bind always receives the inflated root, whether or not it was added to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id missing from the layout.
     */
    @NonNull
    public static ExclusiveContentDialogFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on leaving the block it still holds the id that
        // failed.
        int id = R.id.exclusiveBackButton;
        // break missingId jumps past the return straight to the throw, so all nine misses share
        // one exit.
        missingId:
        {
            // Lookups follow field order: when both the back and the close buttons are missing,
            // the message names exclusiveBackButton.
            ImageView exclusiveBackButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveBackButton == null) break missingId;
            id = R.id.exclusiveCloseButton;
            ImageView exclusiveCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveCloseButton == null) break missingId;
            id = R.id.exclusiveLockImageView;
            ImageView exclusiveLockImageView = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveLockImageView == null) break missingId;
            id = R.id.exclusiveLockTitleTextView;
            TextView exclusiveLockTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveLockTitleTextView == null) break missingId;
            id = R.id.exclusiveLockMessageView;
            TextView exclusiveLockMessageView = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveLockMessageView == null) break missingId;
            id = R.id.exclusiveUnlockButton;
            Button exclusiveUnlockButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveUnlockButton == null) break missingId;
            id = R.id.exclusiveUserStatusTextView;
            TextView exclusiveUserStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveUserStatusTextView == null) break missingId;
            id = R.id.exclusiveUserStatusButton;
            Button exclusiveUserStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveUserStatusButton == null) break missingId;
            id = R.id.exclusiveHelpButton;
            Button exclusiveHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveHelpButton == null) break missingId;
            // All nine lookups have succeeded by this point; a root that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new ExclusiveContentDialogFragmentBinding((LinearLayout) rootView,
                    exclusiveBackButton, exclusiveCloseButton, exclusiveLockImageView,
                    exclusiveLockTitleTextView, exclusiveLockMessageView, exclusiveUnlockButton,
                    exclusiveUserStatusTextView, exclusiveUserStatusButton, exclusiveHelpButton);
        }
        // getResourceName returns the full package:type/entry form, so a missing help button gives
        // a message ending in :id/exclusiveHelpButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
