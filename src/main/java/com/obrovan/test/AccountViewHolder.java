/*
 * Holds a RecyclerView row built from an AccountBinding: the binding's root becomes the item view,
 * and its container and title views are kept in public fields for the code that binds data.
 */
package com.obrovan.test;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AccountViewHolder extends RecyclerView.ViewHolder {
	public RelativeLayout container;
	public TextView titleView;

	public AccountViewHolder(AccountBinding accountBinding) {
		super(accountBinding.getRoot());
		this.container = accountBinding.container;
		this.titleView = accountBinding.titleView;
	}
}
