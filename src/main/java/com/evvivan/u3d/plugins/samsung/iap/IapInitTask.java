/*
 * Builds the IapClient with manager and service callbacks, creates a Handler and refills the
 * manager's three id lists from the given arrays. It starts the client only when the IAP service
 * is available and the INTERNET permission check passes. Otherwise it reports the failure code to
 * both the init and service results.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import android.Manifest;
import android.os.Handler;

// Creates the IAP client for IapManager and fills its item lists.
class IapInitTask implements Runnable 
{
	final IapManager manager;
    private final String ownerId;
    private final boolean testMode;
    private final String[] itemIds;
    private final String[] groupIds;
    private final String[] consumableIds;
	IapInitTask(IapManager mgr, String ownerId, boolean testMode, String[] arrItemId, String[] arrGroupId, String[] arrConsumableId)
	{
			
		manager = mgr;
		this.ownerId = ownerId;
		this.testMode = testMode;
		this.itemIds = arrItemId;
		this.groupIds = arrGroupId;
		this.consumableIds = arrConsumableId;
		
	}
	
	@Override
	public void run() 
	{
		manager.iapClient = new IapClient(new ManagerCallback(manager),new ServiceCallback(manager), manager.activity, ownerId, testMode);
		// new Handler() binds to the looper of the thread calling run, so this task needs a thread
		// that has one.
		manager.handler = new Handler();
		
		// Cleared first so that a repeated init keeps no ids from an earlier call.
		if(manager.itemIds.size()>0) manager.itemIds.clear();
		if(manager.groupIds.size()>0) manager.groupIds.clear();
		if(manager.consumableIds.size()>0) manager.consumableIds.clear();
		if((itemIds!=null)&&(itemIds.length>0))
		{
			for (int i=0; i < itemIds.length; i++) {
				String s = itemIds[i];
				if ( s!= null)
				{
					// Null and blank entries are skipped and the rest are stored trimmed, so {" a
					// ", "", null} yields ["a"].
					s = s.trim();
					if(s.length()>0) manager.itemIds.add(s);
				}
			}
		}
		if((groupIds!=null)&&(groupIds.length>0))
		{
			for (int i=0; i < groupIds.length; i++) {
				String s = groupIds[i];
				if ( s!= null)
				{
					s = s.trim();
					if(s.length()>0) manager.groupIds.add(s);
				}
			}
		}
		if((consumableIds!=null)&&(consumableIds.length>0))
		{
			for (int i=0; i < consumableIds.length; i++) {
				String s = consumableIds[i];
				if ( s!= null)
				{
					s = s.trim();
					if(s.length()>0) manager.consumableIds.add(s);
				}
			}
		}
		
		if (!IapClient.isIapServiceAvailable()) 
		{
			// An unavailable service marks the manager unsupported and reports -1101; a failed
			// permission check instead disables the manager and reports -9999.
			manager.setSupported(false);
			manager.notifyInitResult(false,-1101);
			manager.notifyServiceResult(false,-1101);
		} 
		else if(!PermissionChecker.check(Manifest.permission.INTERNET,true,"IAP won't work"))
		{
			manager.enabled = false;
			manager.notifyInitResult(false,-9999);
			manager.notifyServiceResult(false,-9999);
		}
		else
			manager.iapClient.start();
	}
	
}
