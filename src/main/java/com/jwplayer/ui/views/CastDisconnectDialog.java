/*
 * Shows a dialog that says where playback is being cast and offers two buttons, disconnect and
 * cancel. onCreate inflates the layout, attaches the click listeners and builds the "playing on"
 * line from a value read through castManager, using the default device name when that value is
 * null. A disconnect click calls into castManager and then dismisses the dialog; a cancel click
 * cancels it. The castManager reference is dropped once the dialog leaves its window.
 */
package com.jwplayer.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.netcosports.andjdm.R;

public final class CastDisconnectDialog extends Dialog {
    private com.jwplayer.ui.c.f_2 castManager;

    /**
     * These public static methods forward to the private handlers, so listener objects outside
     * this class can reach them.
     */
    public static void handleDisconnectClick(CastDisconnectDialog dialog, View view) {
        dialog.onDisconnectClick(view);
    }

    public static void handleCancelClick(CastDisconnectDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    /**
     * cancel() also runs any cancel listener before dismissing; the disconnect path calls
     * dismiss() directly.
     */
    private void onCancelClick(View view) {
        cancel();
    }

    private void onDisconnectClick(View view) {
        // This reads castManager, so the click depends on the dialog not yet being detached,
        // because onDetachedFromWindow sets the field to null.
        this.castManager.x.e();
        dismiss();
    }

    public CastDisconnectDialog(@NonNull Context context, com.jwplayer.ui.c.f_2 playbackControlsViewModel) {
        super(context);
        this.castManager = playbackControlsViewModel;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.components_cast_disconnect_dialog);
        findViewById(R.id.cast_dialog_disconnect_tv).setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.cast_dialog_cancel_tv).setOnClickListener(new androidx.media3.ui.l_2(this, 2));
        TextView textView = (TextView) findViewById(R.id.cast_dialog_playing_on_tv);
        String string = getContext().getResources().getString(R.string.jwplayer_cast_default_device_name);
        String string2 = getContext().getResources().getString(R.string.jwplayer_cast_playing_on);
        // When the value is null, the default device name is used, so the format string always
        // gets a name to fill in.
        String str = (String) this.castManager.x.d().f();
        if (str == null) {
            str = string;
        }
        textView.setText(String.format(string2, str));
        Window window = getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the layout's own background shows instead
            // of the window's default one.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override // android.app.Dialog
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field stops a dialog object that outlives its window from keeping the view
        // model reachable.
        this.castManager = null;
    }
}
