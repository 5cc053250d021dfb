/*
 * Indexes one class model's members by name. The constructor runs methods through MethodFilter,
 * and fields and properties through memberFilter. It stores the accepted members in
 * insertion-ordered maps: methods grouped in lists per name, fields and properties one per name.
 * The get lookups read these maps. getMethodNames and getFieldNames instead filter the class's
 * members again on every call, while getPropertyNames returns the stored property keys.
 */
package app.reflect.members;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import events.EventSink;

import kotlin.collections.m0_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ranges.Ranges;

import runtime.Checks;
import runtime.LambdaBase;

import sequences.ElementSequence;
import sequences.SequenceOps;

import structure.ClassModel;
import structure.ClassifierModel;
import structure.ClassifierTypeModel;
import structure.FieldModel;
import structure.MemberModel;
import structure.MethodModel;
import structure.PropertyModel;
import structure.TypeModel;
import structure.ValueParameterModel;

public final class ClassMemberIndex implements MemberIndex {
    @NotNull
    public final ClassModel jClass;
    @NotNull
    public final EventSink<MemberModel, Boolean> memberFilter;
    /**
     * Built before the method map because the constructor's method filtering uses it.
     */
    @NotNull
    public final MethodFilter methodFilter;
    /**
     * Name to list of accepted methods in the class's order; overloads share one list.
     */
    @NotNull
    public final LinkedHashMap methodsByName;
    /**
     * Name to a single accepted field; if two fields share a name, the later one replaces the
     * earlier.
     */
    @NotNull
    public final LinkedHashMap fieldsByName;
    /**
     * Name to a single accepted property; a later property with the same name replaces the earlier
     * one.
     */
    @NotNull
    public final LinkedHashMap propertiesByName;

    public ClassMemberIndex(@NotNull ClassModel jClass, @NotNull EventSink<? super MemberModel, Boolean> memberFilter) {
        Checks.checkNotNull(jClass, "jClass");
        Checks.checkNotNull(memberFilter, "memberFilter");
        this.jClass = jClass;
        // The sink accepts MemberModel or a supertype, so every value passed in here is one it can
        // take.
        this.memberFilter = (EventSink<MemberModel, Boolean>) memberFilter;
        this.methodFilter = new ClassMemberIndex.MethodFilter();

        // Accepted methods grouped by name
        ElementSequence methods = SequenceOps.filter(kotlin.collections.q_2.Y((Iterable) jClass.getMethods()), this.methodFilter);
        LinkedHashMap methodsByName = new LinkedHashMap<>();
        for (Iterator iterator = methods.iterator(); iterator.hasNext();) {
            Object method = iterator.next();
            f_2 name = ((MethodModel) method).getName();
            // Get or create the list for this name. For example, foo(), bar(), foo(int) give
            // {foo=[foo(), foo(int)], bar=[bar()]}.
            Object group = methodsByName.get(name);
            if (group == null) {
                group = new ArrayList<>();
                methodsByName.put(name, group);
            }
            ((List) group).add(method);
        }
        this.methodsByName = methodsByName;

        ElementSequence fields = SequenceOps.filter(kotlin.collections.q_2.Y((Iterable) this.jClass.getFields()), this.memberFilter);
        LinkedHashMap fieldsByName = new LinkedHashMap<>();
        for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
            Object field = iterator.next();
            fieldsByName.put(((FieldModel) field).getName(), field);
        }
        this.fieldsByName = fieldsByName;

        Iterable properties = this.jClass.getProperties();
        EventSink<MemberModel, Boolean> filter = this.memberFilter;
        // Properties are collected into a list first so their count is known before the map is
        // created.
        ArrayList accepted = new ArrayList<>();
        for (Object property : properties) {
            if ((Boolean) ((EventSink) filter).invoke(property)) {
                accepted.add(property);
            }
        }
        // The capacity only affects the map's initial allocation, not its contents.
        int capacity = Ranges.atLeast(m0_2.e(kotlin.collections.q_2.l1(accepted)), 16);
        LinkedHashMap propertiesByName = new LinkedHashMap<>(capacity);
        for (Object property : accepted) {
            propertiesByName.put(((PropertyModel) property).getName(), property);
        }
        this.propertiesByName = propertiesByName;
    }

    @Override
    @NotNull
    public Set<f_2> getMethodNames() {
        // Rebuilt from jClass on each call, so both filters run again and a new set is returned
        // every time.
        ElementSequence methods = SequenceOps.filter(kotlin.collections.q_2.Y((Iterable) this.jClass.getMethods()), this.methodFilter);
        LinkedHashSet<f_2> names = new LinkedHashSet<>();
        for (Iterator iterator = methods.iterator(); iterator.hasNext();) {
            MethodModel method = (MethodModel) iterator.next();
            names.add(method.getName());
        }
        return names;
    }

    @Override
    @NotNull
    public Set<f_2> getPropertyNames() {
        // Returns the map's live key view, not a copy.
        return this.propertiesByName.keySet();
    }

    @Override
    @NotNull
    public Set<f_2> getFieldNames() {
        ElementSequence fields = SequenceOps.filter(kotlin.collections.q_2.Y((Iterable) this.jClass.getFields()), this.memberFilter);
        LinkedHashSet<f_2> names = new LinkedHashSet<>();
        for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
            FieldModel field = (FieldModel) iterator.next();
            names.add(field.getName());
        }
        return names;
    }

    @Override
    @NotNull
    public Collection<MethodModel> getMethods(@NotNull f_2 name) {
        Checks.checkNotNull(name, "name");
        List methods = (List) this.methodsByName.get(name);
        // An unknown name does not give null; the q_2.k() value is returned instead.
        return (Collection) (methods != null ? methods : kotlin.collections.q_2.k());
    }

    @Override
    @Nullable
    public PropertyModel getProperty(@NotNull f_2 name) {
        Checks.checkNotNull(name, "name");
        // null when no accepted property has this name.
        return (PropertyModel) this.propertiesByName.get(name);
    }

    @Override
    @Nullable
    public FieldModel getField(@NotNull f_2 name) {
        Checks.checkNotNull(name, "name");
        return (FieldModel) this.fieldsByName.get(name);
    }

    /**
     * Method predicate. A method must first pass memberFilter. A method owned by an interface is
     * then dropped if it matches the equals, hashCode or toString shapes checked below.
     */
    public final class MethodFilter extends LambdaBase implements EventSink {
        public MethodFilter() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            // Untyped entry point used through EventSink; an argument that is not a MethodModel
            // fails with ClassCastException.
            return invoke((MethodModel) o);
        }

        // On interfaces, methods that only restate Object's equals, hashCode or toString are left out
        public final boolean invoke(@NotNull MethodModel m) {
            Checks.checkNotNull(m, "m");
            if (!ClassMemberIndex.this.memberFilter.invoke(m).booleanValue()) {
                return false;
            } else if (!m.getOwner().type.isInterface()) {
                return true;
            } else {
                // Each branch compares the name's hash with a constant and then confirms the exact
                // name with equals. Only the names toString, equals and hashCode reach the further
                // checks; any other name returns true.
                final String methodName = m.getName().b();
                int hashCode = methodName.hashCode();
                if (hashCode != -1776922004) {
                    if (hashCode == -1295482945) {
                        if (!methodName.equals("equals")) {
                            return true;
                        }

                        // equals is dropped only when the parameter taken by q_2.K0 exists and its
                        // type is a class named java.lang.Object. A null parameter, a type that is
                        // not a classifier type, or any other class keeps the method.
                        ValueParameterModel parameter = kotlin.collections.q_2.K0(m.getValueParameters());
                        TypeModel type;
                        if (parameter != null) {
                            type = parameter.getType();
                        } else {
                            type = null;
                        }

                        ClassifierTypeModel classifierType = null;
                        if (type instanceof ClassifierTypeModel) {
                            classifierType = (ClassifierTypeModel) type;
                        }
                        if (classifierType == null) {
                            return true;
                        }

                        ClassifierModel classifier = classifierType.getClassifier();
                        if (classifier instanceof ClassModel) {
                            kotlin.reflect.jvm.internal.impl.name.c_2 qualifiedName = ((ClassModel) classifier).getQualifiedName();
                            if (qualifiedName != null && Checks.areEqual(qualifiedName.b(), "java.lang.Object")) {
                                return false;
                            }
                        }

                        return true;
                    }

                    if (hashCode != 147696667 || !methodName.equals("hashCode")) {
                        return true;
                    }
                } else if (!methodName.equals("toString")) {
                    return true;
                }

                // hashCode and toString are dropped only with no parameters; for example,
                // toString(int) on an interface is kept.
                return !m.getValueParameters().isEmpty();
            }
        }
    }
}
