package com.ixtenix.talkinggingerfree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtenix.TalkingGinger.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 550;
  public static final String VERSION_NAME = "3.0.1.301";
  public static final String REMOTE_CONFIG_ID = "vivo";
}
