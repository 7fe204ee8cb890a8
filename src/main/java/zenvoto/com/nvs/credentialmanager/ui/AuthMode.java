/*
 * Two-valued mode, either logging in or changing the PIN, for use elsewhere.
 */
package zenvoto.com.nvs.credentialmanager.ui;

enum AuthMode {
    LOGIN,
    CHANGE_PIN
}
