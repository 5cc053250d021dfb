/*
 * A descriptor is top level when getContainer() returns null; a null descriptor fails the not-null
 * check first.
 */
package app.reflect.members;

import descriptors.MemberDescriptor;

import org.jetbrains.annotations.NotNull;

import runtime.Checks;

public final class DescriptorUtilsKt {
    public static final boolean isTopLevel(@NotNull MemberDescriptor descriptor) {
        Checks.checkNotNull(descriptor, "<this>");
        return descriptor.getContainer() == null;
    }
}
