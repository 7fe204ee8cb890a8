/*
 * Two-valued mode, editable or uneditable, for use elsewhere in this package.
 */
package zenvoto.com.nvs.credentialmanager.ui;

enum EditMode {
    EDITABLE,
    UNEDITABLE
}
