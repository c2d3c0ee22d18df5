// Stand-in for the Truecaller SDK's ITrueCallback (com.truecaller.android.sdk, served by no registry here): how the
// one-tap sign-in reports its outcome.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
