package userinfo;

/** Route paths of the app's screens. */
public class RoutePaths {

    /**
     * Keep the case as written: CITY's value is capitalised, SEARCH's is not.
     */
    public static final String CITY = "City";
    public static final String SEARCH = "search";
}
