/*
 * Empty ApiOptions implementation that carries no option values.
 */
package unnamed;

public final class EmptyConnectionCallbacks implements com.google.android.gms.common.api.Api.ApiOptions {
}
