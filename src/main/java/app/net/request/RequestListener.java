package app.net.request;

/**
 * A request's listener: the executor calls whichever of the Callbacks interfaces it implements.
 */
public interface RequestListener {
}
