/*
 * Stand-in for Bugsnag (shrinker name b1_2): one stack frame: method (c), file (d), line (e),
 * whether in the project (f), code around the line (g), column (h), frame, symbol and load
 * addresses (i, j, k), code identifier (l), whether it is the program counter (m), and the kind of
 * code (n).
 */
package com.bugsnag.android;

import java.util.Map;

public class b1_2 {
    public String c;
    public String d;
    public Number e;
    public Boolean f;
    public Map g;
    public Number h;
    public Long i;
    public Long j;
    public Long k;
    public String l;
    public Boolean m;
    public ErrorType n;
}
