// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The connection callbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface r
{
	void a(int cause);

	void a(Bundle connectionHint);
}
