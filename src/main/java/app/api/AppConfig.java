package app.api;

/**
 * Build configuration constants of the app.
 */
public final class AppConfig {

    public static final String APPLICATION_ID = "com.obmetia.course";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 11;

    public static final String VERSION_NAME = "1.9.1";

    /**
     * DEBUG is false to match the release BUILD_TYPE above, so change both together.
     */
    public static final boolean DEBUG = false;

    /**
     * Address of the course server (a setting; the stand-in in stubs/server listens here).
     */
    public static final String BASE_URL = "http://localhost:8088/";

    /**
     * OkHttp timeouts, in seconds.
     */
    public static final long CONNECT_TIMEOUT = 15;

    public static final long READ_TIMEOUT = 30;
}
