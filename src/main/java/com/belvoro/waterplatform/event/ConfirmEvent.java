package com.belvoro.waterplatform.event;

/**
 * EventBus payload posted when a payment is done or left: "finish".
 */
public class ConfirmEvent {

    private String type;

    public ConfirmEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
