/*
 * Builds a substr call over a column expression that always starts at position 1, so it takes the
 * first length characters.
 */
package db.expression;

import query.QueryExpression;

/**
 * Function to get substring.
 */
public final class SubstringFunction<V> extends FunctionExpression<V> {

    public final QueryExpression<V> expression;
    public final int start; // begin index
    public final int length; // length of substring

    public SubstringFunction(io.requery.meta.k_2 expression, int length) {
        // The result type is taken from the wrapped expression's class type.
        super(expression.getClassType(), "substr");
        this.expression = expression;
        this.start = 1;
        this.length = length;
    }

    @Override
    public final Object[] getArguments() {
        // The order is expression, start, length, e.g. (expr, 1, 3) for length 3.
        return new Object[] { this.expression, this.start, this.length };
    }
}
