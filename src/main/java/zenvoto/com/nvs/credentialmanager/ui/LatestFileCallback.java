/*
 * Chooses one entry of a drive.j result, storing its id in owner.driveId and the drive.a.h.a
 * handle in owner.driveFile. Nothing is stored when result.a().e() is false or result.b().b() is
 * zero.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import java.util.Date;

class LatestFileCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.j> {
	final BackupCredentials owner;
	
	LatestFileCallback(BackupCredentials bc)
	{
		this.owner = bc;
	}
	
	@Override
	public void a(com.google.android.gms.drive.j result)
	{
		if (result.a().e() && result.b().b() > 0)
		{
			// a single match is taken as it is
			if (result.b().b() == 1)
			{
				owner.driveId = result.b().b(0)
						.a().a();
				owner.driveFile = com.google.android.gms.drive.a.h.a(owner.apiClient,
						result.b().b(0).a());
			}
			else
			{
				int len = result.b().b();

				// otherwise keep the most recent entry that is not flagged
				Date latestDate = null;
				for (int i = 0; i < len; i++)
				{
					if (result.b().b(i).c())
					{
						continue;
					}

					// The strict before check means a later entry with an equal date does not
					// replace the current pick. If every entry is skipped, the owner's fields keep
					// their old values.
					if (latestDate == null
							|| latestDate.before(result.b().b(i)
									.b()))
					{
						owner.driveId = result.b().b(i)
								.a().a();
						owner.driveFile = com.google.android.gms.drive.a.h
								.a(owner.apiClient, result
										.b().b(i)
										.a());
						latestDate = result.b().b(i).b();
					}

				}
			}
		}
	}
}
