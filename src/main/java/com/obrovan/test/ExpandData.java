/*
 * Plain mutable holder that pairs a list of AgentExpandInfo entries with a separate int total;
 * nothing links total to the list's size.
 */
package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentExpandInfo;

import java.util.List;

public class ExpandData {
	private List<AgentExpandInfo> expandList;
	private int total;

	public List<AgentExpandInfo> getExpandList() {
		return expandList;
	}

	public int getTotal() {
		return total;
	}

	public void setExpandList(List<AgentExpandInfo> expandList) {
		this.expandList = expandList;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
