/*
 * Click outcomes that a shop slot can be configured to trigger.
 */
package de.Garteto.Shops;

public enum Action {
	BUY,
	SELL,
	OPEN,
	NONE;
}
