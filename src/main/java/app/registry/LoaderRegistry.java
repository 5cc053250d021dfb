/*
 * Process-wide static state kept on the class itself: a flag, a list and a set, all raw-typed,
 * plus a nested holder for a label and a list of strings.
 */
package app.registry;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@meta.Marker
public final class LoaderRegistry {
    
    public static boolean enabled;
    /**
     * Being final only fixes the reference; the contents stay mutable and take any element type.
     */
    public final static ArrayList entries = new ArrayList<>();
    public final static HashSet keys = new HashSet<>();

    public final static class Attributes2 {

        public String label;
        public List<String> items;

        public Attributes2() {
            throw null;
        }

        public Attributes2(int i) {}
    }
}
