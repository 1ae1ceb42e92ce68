package com.norsavia.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.norsavia.android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 99200;

  public static final String VERSION_NAME = "0.99.2";
}
