// Stand-in for Google's User Messaging Platform ConsentRequestParameters and its Builder: carries nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    protected ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
