// Stand-in for the Truecaller SDK's TrueError (served by no registry here): why no profile was shared.
package com.truecaller.android.sdk;

public class TrueError {
    /** The Truecaller app is not on the device, so there is no profile to share. */
    public static final int ERROR_TYPE_TRUECALLER_NOT_INSTALLED = 2;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
