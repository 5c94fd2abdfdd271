package text.capitalization;

/**
 * Capitalization of a block of text.
 */

public enum CapitalizationType {
    /**
     * No capitalization specified.
     */
    NotSpecified,
    /**
     * The names are the only data; renaming changes name() and valueOf().
     */
    Title,
    Sentence
}
