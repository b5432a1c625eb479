package com.solnelor.shouqianshou.shop.bean;

/**
 * One chosen spec value of a goods: sent (as JSON) to the spec stock checks.
 */
public class GuiGeBean {

    private String id;
    private String type;
    private String value;
    private String name;

    public GuiGeBean(String id, String type, String value, String name) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
