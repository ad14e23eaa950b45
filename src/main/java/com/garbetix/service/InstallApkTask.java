package com.garbetix.service;

/**
 * Lets installApk run on the service handler's thread instead of the download thread.
 */
final class InstallApkTask implements Runnable
{
	final GHService service;

	InstallApkTask(GHService service){
		this.service = service;
	}
	@Override
	public void run()
	{
		service.installApk();
	}
}
