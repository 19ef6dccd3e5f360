/*
 * Callback for an event code paired with a payload of any type.
 */
package com.renvenix.feedback.c;

public interface EventListener {
	
	void onEvent(int event, Object content);
	
}
