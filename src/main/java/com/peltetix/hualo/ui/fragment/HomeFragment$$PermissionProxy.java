/*
 * Routes permission results for HomeFragment by request code: a grant for code 200 calls
 * requestCameraSuccess, a denial calls requestCameraFailed, other codes do nothing, and
 * needShowRationale always answers false.
 */
package com.peltetix.hualo.ui.fragment;

import com.zhy.m.permission.PermissionProxy;

public class HomeFragment$$PermissionProxy implements PermissionProxy<HomeFragment> {

	@Override
	public void grant(HomeFragment source, int requestCode) {
		switch(requestCode) {
			case 200:  {
				source.requestCameraSuccess();
				break;
			}
		}
	}

	@Override
	public void denied(HomeFragment source, int requestCode) {
		switch(requestCode) {
			case 200:  {
				source.requestCameraFailed();
				break;
			}
		}
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}

	@Override
	public void rationale(HomeFragment source, int requestCode) {
	}

}
