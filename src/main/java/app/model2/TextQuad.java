/*
 * An immutable holder for four strings, stored in constructor order as first to fourth.
 */
package app.model2;

public final class TextQuad {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public TextQuad(String s, String s1, String s2, String s3) {
        this.first = s;
        this.second = s1;
        this.third = s2;
        this.fourth = s3;
    }
}
