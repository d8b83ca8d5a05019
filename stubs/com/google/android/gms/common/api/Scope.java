// Stand-in for play-services-base Scope (not served): an OAuth scope, named by its URI.
package com.google.android.gms.common.api;

public final class Scope {
}
