/*
 * Holds an int count beside a list of SelfOrder items; setUnmber never touches the list, so the
 * count can differ from its size.
 */
package com.lanlatec.bean;

import java.util.List;

public class MyselfNumber {
 private int unmber;

public int getUnmber() {
	return unmber;
}

public void setUnmber(int unmber) {
	this.unmber = unmber;
}
private List<SelfOrder> list;

public List<SelfOrder> getList() {
	return list;
}

public void setList(List<SelfOrder> list) {
	this.list = list;
}

}
