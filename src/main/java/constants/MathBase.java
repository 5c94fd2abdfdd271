/*
 * Abstract subclass of MathFunctions that declares no members of its own.
 */
package constants;

public abstract class MathBase extends MathFunctions {
}
