/*
 * Implements AdCallbacks but declares no members of its own.
 */
package unnamed;

public final class DefaultCallbacks implements AdCallbacks {}
