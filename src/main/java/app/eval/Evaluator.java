package app.eval;

import app.expr.EvalException;
import app.expr.Expression;

/** Parses one value of an animation from JSON, scaled by the screen density. */
public interface Evaluator {
    Object evaluate(Expression expression, float scale) throws EvalException;
}
