package pririlix.annotations

/**
 * Writes and reads values of type T; the type the markers' adapters are bound by.
 */
interface ValueAdapter<T>
