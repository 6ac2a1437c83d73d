// Stand-in for legacy Apoli's Comparison.
package io.github.apace100.apoli.util;

import java.util.function.*;

public enum Comparison {
    EQUAL("==", (a, b) -> a == b),
    NOT_EQUAL("!=", (a, b) -> a != b),
    LESS_THAN("<", (a, b) -> a < b),
    LESS_THAN_OR_EQUAL("<=", (a, b) -> a <= b),
    GREATER_THAN(">", (a, b) -> a > b),
    GREATER_THAN_OR_EQUAL(">=", (a, b) -> a >= b);

    private final String symbol;
    private final BiPredicate<Double, Double> test;

    Comparison(String symbol, BiPredicate<Double, Double> test) {
        this.symbol = symbol;
        this.test = test;
    }

    public String getSymbol() { return symbol; }
    public boolean compare(double a, double b) { return test.test(a, b); }
}
