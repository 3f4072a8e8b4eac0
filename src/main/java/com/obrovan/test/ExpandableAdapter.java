package com.obrovan.test;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {
}
