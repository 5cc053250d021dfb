/*
 * Unnamed, untyped function expression whose argument list is an empty array rather than null.
 */
package db.expression;

/**
 * Function with no arguments.
 */
public final class EmptyArgsFunction<E> extends FunctionExpression<E> {

    protected EmptyArgsFunction() {
        super(null, null);
    }

    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }
}
