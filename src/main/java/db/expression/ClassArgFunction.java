package db.expression;

/**
 * Function whose only argument, if set, is a class.
 */
public final class ClassArgFunction extends FunctionExpression<Integer> {

    public Class<?> classArgument;

    public ClassArgFunction(Class type, String function) {
        super(type, function);
    }

    @Override
    public final Object[] getArguments() {
        // Returns null, not an empty array, when no class is set.
        return classArgument != null ? new Object[] { classArgument } : null;
    }
}
