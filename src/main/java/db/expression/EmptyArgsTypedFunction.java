package db.expression;

/**
 * Function of specified type with no arguments.
 */
public final class EmptyArgsTypedFunction<T> extends FunctionExpression<T> {

    /**
     * Name and type stay null; no arguments are ever passed.
     */
    protected EmptyArgsTypedFunction() {
        super(null, null);
    }

    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }
}
