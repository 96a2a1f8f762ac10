/*
 * Pairs an int count with a list of BusessStrin items; neither setter updates the other, so the
 * count need not match the list size.
 */
package com.lanlatec.bean;

import java.util.List;

public class BusessName {

	private int unmber;
	
	private List<BusessStrin> list;

	public int getUnmber() {
		return unmber;
	}

	public void setUnmber(int unmber) {
		this.unmber = unmber;
	}

	public List<BusessStrin> getList() {
		return list;
	}

	public void setList(List<BusessStrin> list) {
		this.list = list;
	}	
}
