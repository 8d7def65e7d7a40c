package com.belvoro.waterplatform.event;

/**
 * EventBus payload after a payment or a pay-password change: "finish" or "refresh".
 */
public class PayEvent {

    private String type;

    public PayEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
