/*
 * Constants named after Java's declaration modifier keywords, with no fields or behaviour.
 */
package app.modifier;

public enum Modifier2 {
	PUBLIC,
	PROTECTED,
	PRIVATE,
	ABSTRACT,
	DEFAULT,
	STATIC,
	FINAL,
	TRANSIENT,
	VOLATILE,
	SYNCHRONIZED,
	NATIVE,
	STRICTFP;

}
