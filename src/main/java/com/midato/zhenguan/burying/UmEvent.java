/*
 * Lists the analytics events, each pairing a fixed event id with a module name that UmEventUtils
 * sends with it; the module name starts as the constructor's second argument but can be replaced
 * at runtime.
 */
package com.midato.zhenguan.burying;

/**
 * 埋点 英文枚举
 */
public enum UmEvent {

    UM_EVENT_INDEXSEARCH("Um_Event_IndexSearch", "首页字典搜索"),
    UM_EVENT_BEITIE("Um_Event_Beitie", "碑帖"),
    UM_EVENT_JIZI("Um_Event_Jizi", "集字"),
    UM_EVENT_JIZI_MAKE("Um_Event_Jizi_Make", "生成集字"),
    UM_EVENT_JIZI_AI("Um_Event_Jizi_Ai", "AI集字"),
    UM_EVENT_HUIHUA("Um_Event_Huihua", "绘画"),
    UM_EVENT_ZHUANKE("Um_Event_Zhuanke", "篆刻"),
    UM_EVENT_GUOZHAN("Um_Event_Guozhan", "国展"),
    UM_EVENT_ZHANXUN("Um_Event_Zhanxun", "展讯"),
    UM_EVENT_ZHENGGAO("Um_Event_Zhenggao", "征稿"),
    UM_EVENT_FANJIAN("Um_Event_Fanjian", "繁简转换"),
    UM_EVENT_GUANGGAO("Um_Event_Guanggao", ""),
    UM_EVENT_TINGSHU("Um_Event_Tingshu", "听书");

    private final String eventId;
    /**
     * Not final: each enum constant exists only once, so a name set through withMoudleName stays
     * for every later use of that constant.
     */
    private String moudleName;

    public String getEventId() {
        return eventId;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public UmEvent withMoudleName(String moudleName) {
        this.moudleName = moudleName;
        return this;
    }

    UmEvent(String eventId, String eventName) {
        this.eventId = eventId;
        this.moudleName = eventName;
    }
}
