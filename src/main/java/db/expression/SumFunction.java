/*
 * Builds a sum aggregate over one expression, whose class type becomes the result type and which
 * is the only argument.
 */
package db.expression;

import query.QueryExpression;

public final class SumFunction<V> extends FunctionExpression<V> {

    public final QueryExpression<V> expression;

    public SumFunction(io.requery.meta.k_2 expression) {
        super(expression.getClassType(), "sum");
        this.expression = expression;
    }

    @Override
    public final Object[] getArguments() {
        return new Object[] { this.expression };
    }
}
