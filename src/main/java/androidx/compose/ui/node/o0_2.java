/*
 * A component factory and version extractor. One method reports the app's minimum SDK version as a
 * string, and the other builds a heartbeat info object from dependencies pulled from the component
 * container.
 */
package androidx.compose.ui.node;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import core.AppHandle;

import heartbeat.BeatConsumer;

import versions.AgentInfoPublisher;
import versions.VersionComponent;

public final class o0_2 implements com.google.firebase.components.f_2, VersionComponent.Extractor {
    public static StringBuilder b(String str) {
        return new StringBuilder().append(str);
    }

    @Override // versions.VersionComponent.Extractor
    public String a(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Falls back to an empty string when the context has no application info.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // com.google.firebase.components.f_2
    public Object c(com.google.firebase.components.x_2 container) {
        // The Context and the app handle's instance key come through container.a, while
        // BeatConsumer and AgentInfoPublisher come through container.c and container.d.
        return new com.google.firebase.heartbeatinfo.a_2(container.a(Context.class), container.a(AppHandle.class).instanceKey(), container.c(BeatConsumer.class), container.d(AgentInfoPublisher.class));
    }
}
