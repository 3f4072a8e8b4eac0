/*
 * Shows a list of agent team items in a RecyclerView. initView creates the adapter, reads the list
 * and a numeric type from the fragment arguments under "data" and "type", and then pushes the
 * whole list to the adapter. filterByType later replaces the adapter's items with only those whose
 * string type matches. It acts only when the requested type equals the stored type and that type
 * is 1 or 2.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.agent.AgentTeamItem;

import java.util.ArrayList;
import java.util.List;

public class AgentListFragment extends BaseBindingFragment<FragmentAgentListBinding> {
    /**
     * Starts empty and is replaced by the argument list in initView; refreshList always shows this
     * full list.
     */
    List<AgentTeamItem> agents = new ArrayList<>();
    private int type;

    private AgentListAdapter adapter;

    /**
     * The adapter exists only after initView, so calls made before that change nothing.
     */
    private void refreshList(){
        if(adapter != null){
            adapter.setItems(agents);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public FragmentAgentListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAgentListBinding.inflate(inflater, container, false);
    }

    /**
     * Filters the passed list, not the stored one. For example, with stored type 2,
     * filterByType(2, list) shows only items whose type is "2", while filterByType(1, list) leaves
     * the adapter as it is.
     */
    public void filterByType(int type, List<AgentTeamItem> agents){
        List<AgentTeamItem> finalList;
        finalList = new ArrayList<>();
        if(this.type == type){
            finalList.clear();
            if(this.type == 1){
                for(AgentTeamItem item :agents){
                    // Comparing from the literal side means an item with a null type is skipped
                    // rather than throwing.
                    if("1".equals(item.getType())){
                        finalList.add(item);
                    }
                }
                if(adapter != null){
                    adapter.setItems(finalList);
                    adapter.notifyDataSetChanged();
                }
            }else if(this.type == 2){
                for(AgentTeamItem item : agents){
                    if("2".equals(item.getType())){
                        finalList.add(item);
                    }
                }
                if(adapter != null){
                    adapter.setItems(finalList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        adapter = new AgentListAdapter();
        binding.recyclerView.setAdapter(adapter);
        if(getArguments()!= null){
            agents = getArguments().getParcelableArrayList("data");
            type = getArguments().getInt("type");
            refreshList();
        }
    }
}
