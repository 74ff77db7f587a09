/*
 * Declares the account-screen actions a host must handle: switching between sign-up and sign-in,
 * submitting credentials, password reset, sign-out, skipping and showing an error.
 */
package com.raldanix.app.callbacks;

public interface AccountActivityCallbacks {
    void switchToSignUp();
    void switchToSignIn();
    void loadSignUp(String username, String email, String firstName, String lastName, String password);
    void loadSignIn(String email, String password);
    void forgotPassword(String email);
    void signOut();
    void skipForNow();
    void showError(String error);
}
