// Stand-in for play-services-auth IdToken (not served): an account type and its ID token.
package com.google.android.gms.auth.api.credentials;

public final class IdToken {
    private final String accountType;
    private final String idToken;

    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }
}
