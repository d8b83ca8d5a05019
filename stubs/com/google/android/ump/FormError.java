// Stand-in for Google User Messaging Platform (UMP consent): consent is answered "not required", no form is offered.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public static final class ErrorCode {
        public static final int INVALID_OPERATION = 3;

        private ErrorCode() {
        }
    }

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
