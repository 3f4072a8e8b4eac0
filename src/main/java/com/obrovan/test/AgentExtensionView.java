package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentExpandInfo;

import java.util.List;

/** Receives one page of promotion codes; append tells a further page from a first one. */
public interface AgentExtensionView {
    void onDataLoaded(int total, List<AgentExpandInfo> items, boolean append);
}
