/*
 * Stand-in for Bugsnag (shrinker name e_2): the app as a session or event reports it: binary
 * architecture, package, release stage, version, code bundle, build UUID, app type and version
 * code.
 */
package com.bugsnag.android;

import I0.c;

public class e_2 {
    public final String binaryArch;
    public final String id;
    public final String releaseStage;
    public final String version;
    public final String codeBundleId;
    public final c buildUuid;
    public final String type;
    public final Integer versionCode;

    public e_2(String binaryArch, String id, String releaseStage, String version, String codeBundleId,
               c buildUuid, String type, Integer versionCode) {
        this.binaryArch = binaryArch;
        this.id = id;
        this.releaseStage = releaseStage;
        this.version = version;
        this.codeBundleId = codeBundleId;
        this.buildUuid = buildUuid;
        this.type = type;
        this.versionCode = versionCode;
    }
}
