package com.belvoro.waterplatform.bean;

/**
 * EventBus payload for MyAccountActivity: a type string. Not the same class as MessageEventBean.
 */
public class EventMessageBean {

    private String type;

    public EventMessageBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
