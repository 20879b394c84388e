package functions;

/** A deferred piece of work with no argument and no result. */
public interface Action {
    /**
     * No checked exceptions are declared, so the work must handle its own.
     */
    void invoke();
}
