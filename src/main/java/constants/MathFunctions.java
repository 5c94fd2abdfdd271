package constants;

/**
 * Base of the math helpers' facade (MathBase); it declares no members of its own.
 */
public abstract class MathFunctions {
}
