package com.belvoro.waterplatform.bean;

/**
 * EventBus payload: a type string and an optional second string read with getContext().
 */
public class MessageEventBean {

    private String type;
    private String context;

    public MessageEventBean(String type) {
        this.type = type;
    }

    public MessageEventBean(String type, String context) {
        this.type = type;
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public String getContext() {
        return context;
    }
}
