/*
 * Dialog that, once created, adds one starting page to the inherited page manager, chosen by the
 * page type given at construction.
 */
package com.obbedex.sdk.global.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.global.ui.view.init.impl.InitView;
import com.obbedex.sdk.global.ui.view.login.impl.AccountLoginView;
import com.obbedex.sdk.global.ui.view.login.impl.LoginInitView;
import com.obbedex.sdk.global.ui.view.register.WishAccountBindingView;

public class BJMGFExDialog extends BJMGFDialog {

	/**
	 * Passed only to the pages for types 21 and 20; the other pages never receive it.
	 */
	boolean  flag;

	public BJMGFExDialog(Context context,Activity activiy ,int ret,boolean flag) {
		super(context,activiy, ret);
		this.flag=flag;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AddView();
	}

	// Adds the first page matching the dialog's page type
	private void AddView() {
		// The page type comes from the base class, which receives the ret argument. Codes other
		// than 1, 7, 20 and 21 add no page, leaving the manager empty. Types 7 and 21 also receive
		// the host activity.
		switch (getPageType()) {
		case 1: {
			 InitView initView = new InitView(getContext(),manager,this);
			 manager.addPage(initView);
			
		} break;
		case 7:{
			 LoginInitView loginInitView = new LoginInitView(getContext(),manager,this,getActivity());
			 manager.addPage(loginInitView);
		
		}break;
		case 21: {
			WishAccountBindingView wishAccountBindingView = new WishAccountBindingView(getContext(), manager, this,getActivity(),flag);

			manager.addPage(wishAccountBindingView);

		}break;
		case 20: {
			AccountLoginView accountLoginView = new AccountLoginView(getContext(), manager, this, flag);

			manager.addPage(accountLoginView);
		}break;


		default:
			break;
		}
	}
}
