/*
 * Package-private class with no fields, constructors or methods of its own.
 */
package zenvoto.com.nvs.credentialmanager.ui;

class EmptyPlaceholder {
}
