package zenvoto.com.nvs.credentialmanager.a;

/**
 * Kind of change requested from saveCredential.
 */
public enum  SaveAction
{
	ADD,
	UPDATE,
	DELETE
}
