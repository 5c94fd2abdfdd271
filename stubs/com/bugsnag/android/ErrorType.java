/*
 * Stand-in for Bugsnag (ErrorType): the kind of code an error or frame comes from, by its
 * descriptor ("android", "c"); a_2.a reads a descriptor, null for one it does not know.
 */
package com.bugsnag.android;

public enum ErrorType {
    UNKNOWN(""),
    ANDROID("android"),
    C("c");

    public static final a_2 Companion = new a_2();

    private final String desc;

    ErrorType(String desc) {
        this.desc = desc;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static ErrorType a(String desc) {
            for (ErrorType type : values()) {
                if (type.desc.equals(desc)) {
                    return type;
                }
            }
            return null;
        }
    }
}
