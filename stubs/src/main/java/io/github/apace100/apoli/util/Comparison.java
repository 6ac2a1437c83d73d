// Stand-in for legacy Apoli's Comparison.
package io.github.apace100.apoli.util;

import java.util.function.IntPredicate;

public enum Comparison {
    EQUAL("==", order -> order == 0),
    NOT_EQUAL("!=", order -> order != 0),
    LESS_THAN("<", order -> order < 0),
    LESS_THAN_OR_EQUAL("<=", order -> order <= 0),
    GREATER_THAN(">", order -> order > 0),
    GREATER_THAN_OR_EQUAL(">=", order -> order >= 0);

    private final String symbol;
    private final IntPredicate test;

    Comparison(String symbol, IntPredicate test) {
        this.symbol = symbol;
        this.test = test;
    }

    public String getSymbol() { return symbol; }
    /**
     * Through Double.compare, EQUAL.compare(0.0, -0.0) is false and NaN equals NaN, unlike Apoli's
     * plain operators.
     */
    public boolean compare(double a, double b) { return test.test(Double.compare(a, b)); }
}
