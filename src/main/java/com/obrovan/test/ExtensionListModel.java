package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.agent.AgentExpandInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The agent's promotion codes as list rows: code, bonus group and status. A row tap edits it,
 * "more" opens its details.
 */
public class ExtensionListModel extends BaseListAdapter<AgentExpandInfo, ExtensionListModel.Holder> {

    public interface DataLoadListener {
        void onRetry();

        void onItemClick(int pos);

        void onItemMoreClick(int pos);
    }

    private DataLoadListener itemListener;

    public void setItemListener(DataLoadListener itemListener) {
        this.itemListener = itemListener;
    }

    public void addData(List<AgentExpandInfo> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        List<AgentExpandInfo> all = new ArrayList<>(getData());
        all.addAll(more);
        setData(all);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemAgentExtensionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AgentExpandInfo info = getItem(position);
        holder.binding.codeText.setText(info.getExpandCode());
        holder.binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d  %s",
                info.getBonusGroupName(), info.getPlatformName() == null ? "" : info.getPlatformName()));
        holder.binding.statusText.setText(info.getStatusDesc());
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.binding.moreButton.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemMoreClick(holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAgentExtensionBinding binding;

        Holder(ItemAgentExtensionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
