package com.branoro.aircondition;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aircontioner.senville";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "senville";
  public static final int VERSION_CODE = 20200610;
  public static final String VERSION_NAME = "1.1.610";
}
