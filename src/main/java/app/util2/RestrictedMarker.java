package app.util2;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface RestrictedMarker { }
