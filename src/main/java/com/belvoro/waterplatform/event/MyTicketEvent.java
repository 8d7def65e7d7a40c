/*
 * Empty event class with no fields, so only its type can carry meaning to a subscriber.
 */
package com.belvoro.waterplatform.event;

public class MyTicketEvent {

}
