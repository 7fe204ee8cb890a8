package zenvoto.com.nvs.credentialmanager.a;

/**
 * Outcome of a save request.
 */
public enum SaveResult
{
	SUCCESS,
	ALREADY_EXIST,
	FAILED
}
