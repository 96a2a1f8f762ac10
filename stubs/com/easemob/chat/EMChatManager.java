/*
 * Stand-in for the Easemob chat SDK: the one chat manager of the process. It connects to no chat
 * server; it only holds the current EMChatOptions.
 */
package com.easemob.chat;

public class EMChatManager {

	private static EMChatManager instance = new EMChatManager();

	private EMChatOptions chatOptions = new EMChatOptions();

	public static EMChatManager getInstance() {
		return instance;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public void setChatOptions(EMChatOptions options) {
		chatOptions = options;
	}
}
