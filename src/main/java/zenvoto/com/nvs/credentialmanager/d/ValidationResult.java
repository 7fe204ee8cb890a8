/*
 * Outcome of a validation check: valid, invalid, or over a limit.
 */
package zenvoto.com.nvs.credentialmanager.d;

public enum ValidationResult{
    VALID,
    INVALID,
    EXCEED_LIMIT
}
