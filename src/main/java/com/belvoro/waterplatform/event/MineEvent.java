/*
 * Empty marker event. FourFragment's refreshEventBus subscribes to it and reloads the profile
 * screen.
 */
package com.belvoro.waterplatform.event;

public class MineEvent {
}
