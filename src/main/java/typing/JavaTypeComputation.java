/*
 * Deferred computation, run through invoke, that produces the type for a Java type parameter. It
 * takes the context's ParameterTypeComputer, asks the resolver whether to erase, and passes the
 * stored attributes with their default type replaced by that of the classifier from bounds.o(), or
 * null when there is none.
 */
package typing;

import descriptors.Classifier;
import descriptors.TypeParameter;

import functions.ComputableFunction;

import kotlin.reflect.jvm.internal.impl.types.i1_2;
import kotlin.reflect.jvm.internal.impl.types.r0_2;

import runtime.LambdaBase;

import structure.JavaTypeResolver;

public final class JavaTypeComputation extends LambdaBase implements ComputableFunction {
   public final TypeContext context;
   public final TypeParameter typeParameter;
   public final JavaTypeResolver javaType;
   public final JavaTypeAttributes attributes;
   public final i1_2 bounds;

   public JavaTypeComputation(TypeContext context, TypeParameter typeParameter, JavaTypeResolver javaType, JavaTypeAttributes attributes, i1_2 bounds) {
      super(0);
      this.context = context;
      this.typeParameter = typeParameter;
      this.javaType = javaType;
      this.attributes = attributes;
      this.bounds = bounds;
   }

   @Override
   public Object invoke() {
      ParameterTypeComputer computer = this.context.typeComputer;
      boolean erase = this.javaType.shouldErase();
      Classifier classifier = this.bounds.o();
      r0_2 defaultType = null;
      if (classifier != null) {
         defaultType = classifier.getDefaultType();
      }

      // Mask 15 keeps usage, flexibility, flag and visited set from the stored attributes, so only
      // the default type, bit 16, takes the new value.
      JavaTypeAttributes attributes = JavaTypeAttributes.copy$default(this.attributes, null, null, defaultType, 15);
      return computer.compute(this.typeParameter, erase, attributes);
   }
}
