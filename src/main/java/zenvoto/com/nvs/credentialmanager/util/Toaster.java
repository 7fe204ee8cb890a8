/*
 * Wraps Toast.makeText with LENGTH_SHORT so that callers pass only a context and the text.
 */
package zenvoto.com.nvs.credentialmanager.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message.
 */
public class Toaster {
	public static void show(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
