package app.net.request;

/** Supplies a request's body (superseded by the body entry). */
@Deprecated
public interface BodyHandler {
}
