/*
 * Holds one parameter's key and value, both fixed at construction.
 */
package app.net.request;

/** One request parameter. */
public class Param {
    private final String key;
    private final String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
