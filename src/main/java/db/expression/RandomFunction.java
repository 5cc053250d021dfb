package db.expression;

/**
 * Random number generator function with no arguments.
 */
public final class RandomFunction extends FunctionExpression<Float> {

    public RandomFunction() {
        // Typed Float with no arguments, so getArguments returns an empty array.
        super(Float.class, "random");
    }

    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }
}
