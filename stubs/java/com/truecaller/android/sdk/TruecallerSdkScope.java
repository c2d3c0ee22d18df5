// Stand-in for the Truecaller SDK's TruecallerSdkScope (served by no registry here): the callback given to
// TruecallerSDK.init, and the look of the sign-in sheet (consent mode, colours, texts, button shape, footer). No
// sheet is shown on this machine, so the look settings are taken and not used.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    final ITrueCallback callback;

    private TruecallerSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        public Builder consentMode(int v) {
            return this;
        }

        public Builder buttonColor(int v) {
            return this;
        }

        public Builder buttonTextColor(int v) {
            return this;
        }

        public Builder loginTextPrefix(int v) {
            return this;
        }

        public Builder loginTextSuffix(int v) {
            return this;
        }

        public Builder ctaTextPrefix(int v) {
            return this;
        }

        public Builder buttonShapeOptions(int v) {
            return this;
        }

        public Builder footerType(int v) {
            return this;
        }

        public Builder consentTitleOption(int v) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(callback);
        }
    }
}
