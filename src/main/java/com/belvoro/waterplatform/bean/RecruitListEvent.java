package com.belvoro.waterplatform.bean;

// EventBus 事件，无附带数据
public class RecruitListEvent {
}
