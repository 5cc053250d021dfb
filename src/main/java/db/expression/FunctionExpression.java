/*
 * Base class for SQL function expressions in the requery query model. Subclasses supply a result
 * type, a function name and their arguments. This class reports the FUNCTION expression type,
 * keeps an optional alias and builds equality conditions. Name, type, alias and arguments together
 * drive equals and hashCode. The nested TypeOnlyExpression carries only a class type, with an
 * empty name and no inner expression.
 */
package db.expression;

import io.requery.meta.l_2;
import io.requery.query.ExpressionType;
import io.requery.query.Operator;

import java.util.Arrays;

import query.QueryExpression;

/**
 * SQL function implementation.
 */
public abstract class FunctionExpression<V> extends io.requery.query.a_2<V> {

    /**
     * Fake expression to get its type.
     * @param <X> the type
     */
    public static final class TypeOnlyExpression<X> implements QueryExpression<X> {
        public final Class<X> type;

        public TypeOnlyExpression(Class<X> type) {
            this.type = type;
        }

        @Override
        public final Class<X> getClassType() {
            return type;
        }

        @Override
        public final String getName() {
            return "";
        }

        @Override
        public final QueryExpression<X> getInnerExpression() {
            return null;
        }

        @Override
        public final ExpressionType getExpressionType() {
            return ExpressionType.FUNCTION;
        }
    }

    /**
     * This constructor always sets the key's ignoreCase flag to false.
     */
    public final NameKey key;
    public final Class<V> type;

    /**
     * Set through l0 and used in equals and hashCode, so changing it while the expression is a
     * hash key breaks lookups.
     */
    public String alias;

    public static final class NameKey {
        public final String name;
        public final boolean ignoreCase;

        public NameKey(String name, boolean ignoreCase) {
            this.name = name;
            this.ignoreCase = ignoreCase;
        }

        @Override
        public final String toString() {
            return name;
        }
    }

    /**
     * Basic implementation.
     *
     * @param type specified type
     * @param function function name
     */
    public FunctionExpression(Class type, String function) {
        this.key = new NameKey(function, false);
        // The raw Class parameter makes this an unchecked assignment; callers must pass a class
        // that matches V.
        this.type = type;
    }

    @Override
    public final Class<V> getClassType() {
        return this.type;
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.FUNCTION;
    }

    @Override
    public final String getName() {
        return this.key.name;
    }

    @Override
    public final io.requery.query.a_2.a_3 q(Object value) {
        return m0(value);
    }

    @Override
    public final io.requery.query.a_2.a_3 G(QueryExpression expression) {
        // The cast throws ClassCastException for any expression that is not an l_2. The condition
        // built here has this function on the left and EQUAL as its operator.
        l_2 attribute = (l_2) expression;
        return new io.requery.query.a_2.a_3<>(this, Operator.EQUAL, attribute);
    }

    @Override
    public final io.requery.query.a_2 l0(String alias) {
        // Changes and returns this same instance, so renaming an expression that is shared
        // elsewhere renames it there too.
        this.alias = alias;
        return this;
    }

    @Override
    public final String T() {
        return this.alias;
    }

    // Overrides

    @Override
    public final int hashCode() {
        // deepHashCode hashes the argument array by its contents, so the hash stays stable across
        // calls. A null argument list, as ClassArgFunction returns without a class, adds 0 for
        // that slot.
        return Arrays.deepHashCode(new Object[]{this.key.name, this.type, this.alias,getArguments()});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FunctionExpression) {
            FunctionExpression<?> expression = (FunctionExpression<?>) o;
            return com.bumptech.glide.load.data.mediastore.b_2.c(this.key.name, expression.key.name)
                    && com.bumptech.glide.load.data.mediastore.b_2.c(this.type, expression.type)
                    && com.bumptech.glide.load.data.mediastore.b_2.c(this.alias, expression.alias)
                    && com.bumptech.glide.load.data.mediastore.b_2.c(this.getArguments(), expression.getArguments());
        } else {
            return false;
        }
    }

    // Function implementation

    /**
     *
     * @return arguments
     */
    public abstract Object[] getArguments();
}
