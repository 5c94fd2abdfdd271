/*
 * Declares a class with only a private constructor and no members.
 */
package app.device

class DefaultArgs private constructor()
