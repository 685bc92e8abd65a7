/*
 * Keeps the home fragment's buttons disabled while the side drawer is open and enables them again
 * when it closes. The fragment is looked up by the tag content, so it must already be added under
 * that tag before the drawer opens or closes.
 */
package com.torterel.clearmaster.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class HomeDrawerListener implements DrawerLayout.DrawerListener{
	
	final HomeActivity activity;
	
	HomeDrawerListener(HomeActivity activity){
		this.activity = activity;
	}

    public void onDrawerClosed(View view) {                         // 侧滑菜单关闭的时候调用的方法
    	HomeFragment homeFragment = (HomeFragment)activity.fragmentManager.findFragmentByTag("content");
    	homeFragment.enableButtons();
    }
    
    /**
     * Sliding and state changes need no action. Only the fully opened and fully closed events
     * change the buttons.
     */
    public void onDrawerSlide(View view, float f) { 
    	
    }
    
    public void onDrawerOpened(View view) {                         // 侧滑菜单打开的时候调用的方法
    	HomeFragment homeFragment = (HomeFragment)activity.fragmentManager.findFragmentByTag("content");
		homeFragment.disableButtons();
    }

	@Override
	public void onDrawerStateChanged(int newState) {
		
	}
}
