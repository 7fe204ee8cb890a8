/*
 * Declares an empty class with no fields or methods.
 */
package zenvoto.com.nvs.credentialmanager.a;

public class CredentialHolder {
}
