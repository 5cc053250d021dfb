/*
 * Immutable value describing how a Java type is used while it is translated: the usage, its
 * flexibility, whether it belongs to an annotation parameter, the type parameters already visited
 * and an optional default type. The mask-taking constructor and copy$default let callers pick,
 * through bits of an int, which values are defaults or copies, and withFlexibility is built on
 * copy$default. equals and hashCode compare all five fields, so two instances with equal contents
 * are interchangeable.
 */
package typing;

import descriptors.TypeParameter;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.r0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Checks;

public final class JavaTypeAttributes {
   @NotNull
   public final TypeUsage usage;
   @NotNull
   public final JavaTypeFlexibility flexibility;
   public final boolean forAnnotationParameter;
   @Nullable
   public final Set<TypeParameter> visitedTypeParameters;
   @Nullable
   public final r0_2 defaultType;

   public JavaTypeAttributes(@NotNull TypeUsage usage, @NotNull JavaTypeFlexibility flexibility, boolean forAnnotationParameter, @Nullable Set<? extends TypeParameter> visitedTypeParameters, @Nullable r0_2 defaultType) {
      this.usage = usage;
      this.flexibility = flexibility;
      this.forAnnotationParameter = forAnnotationParameter;
      // The set is kept by reference, so a caller who changes it afterwards also changes this
      // object's equality and hash.
      this.visitedTypeParameters = (Set<TypeParameter>)visitedTypeParameters;
      this.defaultType = defaultType;
   }

   // Set bits of mask select the defaults for the flexibility, the flag and the visited set.
   public JavaTypeAttributes(TypeUsage usage, boolean forAnnotationParameter, Set visitedTypeParameters, int mask) {
      // Bit 1 is ignored and the default type is always null; for example mask 14 yields (usage,
      // INFLEXIBLE, false, null, null).
      this(usage, (mask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : null, (mask & 4) != 0 ? false : forAnnotationParameter, (mask & 8) != 0 ? null : visitedTypeParameters, null);
   }

   // Set bits of mask take that value from source.
   public static JavaTypeAttributes copy$default(JavaTypeAttributes source, JavaTypeFlexibility flexibility, Set visitedTypeParameters, r0_2 defaultType, int mask) {
      // Bit 1 is usage, 2 flexibility, 4 the flag, 8 the visited set and 16 the default type; with
      // a bit clear, the argument is used, while usage and the flag, having no argument, become
      // null and false.
      TypeUsage usage = null;
      if ((mask & 1) != 0) {
         usage = source.usage;
      }

      if ((mask & 2) != 0) {
         flexibility = source.flexibility;
      }

      boolean forAnnotationParameter = false;
      if ((mask & 4) != 0) {
         forAnnotationParameter = source.forAnnotationParameter;
      }

      if ((mask & 8) != 0) {
         visitedTypeParameters = source.visitedTypeParameters;
      }

      if ((mask & 16) != 0) {
         defaultType = source.defaultType;
      }

      return new JavaTypeAttributes(usage, flexibility, forAnnotationParameter, visitedTypeParameters, defaultType);
   }

   @NotNull
   public final JavaTypeAttributes withFlexibility(@NotNull JavaTypeFlexibility flexibility) {
      // 29 is 1+4+8+16, so every field except flexibility is taken from this object and the null
      // set and type arguments are discarded.
      return copy$default(this, flexibility, (Set)null, (r0_2)null, 29);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity is checked first, then each field in turn, with Checks.areEqual handling the
      // nullable set and default type.
      if (this != other) {
         if (other instanceof JavaTypeAttributes) {
            JavaTypeAttributes attributes = (JavaTypeAttributes)other;
            if (Checks.areEqual(this.usage, attributes.usage) && Checks.areEqual(this.flexibility, attributes.flexibility) && this.forAnnotationParameter == attributes.forAnnotationParameter && Checks.areEqual(this.visitedTypeParameters, attributes.visitedTypeParameters) && Checks.areEqual(this.defaultType, attributes.defaultType)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int setHash = 0;
      int usageHash = this.usage.hashCode();
      int flexibilityHash = this.flexibility.hashCode();

      int flagHash = this.forAnnotationParameter ? 1 : 0;

      Set<TypeParameter> visited = this.visitedTypeParameters;
      if (visited != null) {
         setHash = visited.hashCode();
      }

      r0_2 type = this.defaultType;
      int defaultTypeHash;
      if (type != null) {
         defaultTypeHash = type.hashCode();
      } else {
         defaultTypeHash = 0;
      }

      // Folds the five hashes in field order with multiplier 31, wrapping on int overflow; hashes
      // 1, 2, 0, 0, 0 for usage, flexibility, flag, set and type give ((2+31)*31)*31*31 = 983103.
      return (((flexibilityHash + usageHash * 31) * 31 + flagHash) * 31 + setHash) * 31 + defaultTypeHash;
   }

   @Override
   @NotNull
   public String toString() {
      // The labels howThisTypeIsUsed and isForAnnotationParameter differ from the field names
      // usage and forAnnotationParameter.
      return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isForAnnotationParameter=" + this.forAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ")";
   }
}
