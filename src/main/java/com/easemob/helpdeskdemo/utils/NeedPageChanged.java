/*
 * Callback contract for reporting page changes and message bell counts.
 */
package com.easemob.helpdeskdemo.utils;

public interface NeedPageChanged {

	public void pageChanged(int current);

	public void messageBell(int count);

}
