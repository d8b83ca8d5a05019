// Stand-in for Google User Messaging Platform (UMP consent): consent is answered "not required", no form is offered.
package com.google.android.ump;

public class ConsentRequestParameters {
    // Consent is never required here, so these settings change nothing.
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean value) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
