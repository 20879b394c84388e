package app.live;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
}
