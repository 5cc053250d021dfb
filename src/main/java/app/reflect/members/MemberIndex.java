/*
 * Lookup contract for a class's members by name. It gives name sets for methods, properties and
 * fields, and per-name lookups. Methods come back as a collection because several can share a
 * name; properties and fields come back as one nullable value. EmptyMemberIndex is a shared
 * instance with no members.
 */
package app.reflect.members;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.w0_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Checks;

import structure.FieldModel;
import structure.MethodModel;
import structure.PropertyModel;

public interface MemberIndex {
    @NotNull
    Set<f_2> getMethodNames();

    @NotNull
    Set<f_2> getPropertyNames();

    @NotNull
    Set<f_2> getFieldNames();

    @NotNull
    Collection<MethodModel> getMethods(@NotNull f_2 name);

    @Nullable
    PropertyModel getProperty(@NotNull f_2 name);

    @Nullable
    FieldModel getField(@NotNull f_2 name);

    public static final class EmptyMemberIndex implements MemberIndex {
        @NotNull
        public static final EmptyMemberIndex EMPTY = new EmptyMemberIndex();

        @Override
        @NotNull
        public Set<f_2> getMethodNames() {
            return w0_2.e();
        }

        @Override
        @NotNull
        public Set<f_2> getPropertyNames() {
            return w0_2.e();
        }

        @Override
        @NotNull
        public Set<f_2> getFieldNames() {
            return w0_2.e();
        }

        @Override
        public Collection getMethods(f_2 name) {
            // A null name is still rejected even though nothing is stored, the same argument check
            // ClassMemberIndex makes.
            Checks.checkNotNull(name, "name");
            return (Collection) kotlin.collections.q_2.k();
        }

        @Override
        @Nullable
        public PropertyModel getProperty(@NotNull f_2 name) {
            Checks.checkNotNull(name, "name");
            // There are never properties or fields here, so both lookups return null for any name.
            return null;
        }

        @Override
        @Nullable
        public FieldModel getField(@NotNull f_2 name) {
            Checks.checkNotNull(name, "name");
            return null;
        }
    }
}
