// Stand-in for a Firebase Auth sign-in result (never produced here: there is no auth service).
package com.google.firebase.auth;

public interface AuthResult {
}
