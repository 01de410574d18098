// Stand-in for a Firebase Auth credential: the provider and the code it carries.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String code;

    AuthCredential(String provider, String code) {
        this.provider = provider;
        this.code = code;
    }

    public String getProvider() {
        return provider;
    }

    String getCode() {
        return code;
    }
}
