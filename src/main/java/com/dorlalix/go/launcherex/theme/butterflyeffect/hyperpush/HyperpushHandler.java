/*
 * Singleton handler that picks which push item to show. getBestItem walks the response list in
 * order. It returns the first item that has not expired, is neither an install push for packages
 * already present nor a customization push, and whose id is not among the stored seen ids. It
 * returns null when no item qualifies.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import android.content.Context;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.HyperpushResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.DynamicPackageName;

import java.util.List;

public class HyperpushHandler extends BaseHyperpushHandler {
	private static HyperpushHandler mInst;
	
	protected HyperpushHandler(Context context) {
		super(context);
	}

	/**
	 * The first caller's context is kept; later contexts are ignored.
	 */
	public static HyperpushHandler getInst(Context context){
		if(mInst == null){
			mInst = new HyperpushHandler(context);
		}
		return mInst;
	}
	
	public HyperpushItem getBestItem(HyperpushResponse data) {
		
		List<String> seenItems = getStoreSeenItems();
		
		for(HyperpushItem item : data.list) {
			if(!DateUtils.hasExpired(item.expiration)){			
				
				DynamicPackageName.getInstance().loadGlobalDynamicPackage(getContext());

				// skip installs whose packages are already present, and customization pushes
				if(item.type.equals(HyperpushConsts.TYPE_GO_INSTALL) && arePackagesInstalled(item, getContext()) || isCustomizationPush(item)) {
					continue;
				}
			
				boolean isSeen = false;
				for(String seenId : seenItems){
					if(item.id.equals(seenId)){
						isSeen = true;
						break;
					}
				}
				
				if(!isSeen){
					return item;
				}
			}
		}
		return null;

	}

}
