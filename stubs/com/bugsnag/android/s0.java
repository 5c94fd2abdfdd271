/*
 * Stand-in for Bugsnag (shrinker name s0): what reports Bugsnag's own failures, with its logger (a)
 * and its configuration (b). The project's code reads b as app.report.ReportConfig, a class the
 * project does not have yet, so b is an Object here.
 */
package com.bugsnag.android;

public class s0 {
    public B0_2 a;
    public Object b;
}
