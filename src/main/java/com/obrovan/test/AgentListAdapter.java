/*
 * Binds each AgentTeamItem from BaseListAdapter's list into a two-line row built from
 * ItemTwoLineBinding.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.agent.AgentTeamItem;
import com.alpha.tg0519.R;

/** Team report rows: the member's code and name, then its turnover. */
public class AgentListAdapter extends BaseListAdapter<AgentTeamItem, AgentListAdapter.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTwoLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AgentTeamItem item = getItem(position);
        // A null name becomes empty, so the row shows the code followed by two spaces instead of
        // the word null.
        holder.binding.titleText.setText(item.getUserCode() + "  " + (item.getName() == null ? "" : item.getName()));
        // item.getValue() is passed as the argument of the misc_team_turnover format string.
        holder.binding.subText.setText(holder.itemView.getContext().getString(R.string.misc_team_turnover, item.getValue()));
    }

    /**
     * Keeps the binding so each bind reaches the two text views without lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ItemTwoLineBinding binding;

        Holder(ItemTwoLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
