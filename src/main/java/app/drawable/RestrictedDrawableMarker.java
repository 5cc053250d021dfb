package app.drawable;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface RestrictedDrawableMarker { }
