/*
 * Base scope with fixed answers for three MemberScopeBase hooks. No extra methods are added for a
 * name, there is no receiver, and a method signature is built straight from the given value
 * parameters, type parameters and return type. It also passes the q_2.k() value and null in the
 * remaining slots.
 */
package app.reflect.members;

import java.util.ArrayList;
import java.util.List;

import descriptors.ReceiverDescriptor;

import kotlin.reflect.jvm.internal.impl.name.f_2;
import kotlin.reflect.jvm.internal.impl.types.h0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resolve.ResolveContext;

import runtime.Checks;

import structure.MethodModel;

public abstract class AbstractMemberScope extends MemberScopeBase {
   public AbstractMemberScope(ResolveContext storageManager, MemberScopeBase targetScope) {
      super(storageManager, targetScope);
   }

   @Override
   public void addExtraMethods(@NotNull ArrayList result, @NotNull f_2 name) {
      // Only the null check runs; result is left as it was.
      Checks.checkNotNull(name, "name");
   }

   @Nullable
   @Override
   public final ReceiverDescriptor getReceiver() {
      return null;
   }

   @NotNull
   @Override
   public final MemberScopeBase.MethodSignature resolveMethodSignature(@NotNull MethodModel method, @NotNull ArrayList methodTypeParameters, @NotNull h0_2 returnType, @NotNull List valueParameters) {
      // methodTypeParameters and returnType are not checked here, although they are declared
      // not-null.
      Checks.checkNotNull(method, "method");
      Checks.checkNotNull(valueParameters, "valueParameters");
      return new MemberScopeBase.MethodSignature(valueParameters, methodTypeParameters, kotlin.collections.q_2.k(), returnType, null);
   }
}
