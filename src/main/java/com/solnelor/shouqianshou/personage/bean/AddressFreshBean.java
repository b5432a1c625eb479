package com.solnelor.shouqianshou.personage.bean;

/**
 * EventBus event: the default address changed (true) or none is left (false).
 */
public class AddressFreshBean {
    private boolean has;

    public AddressFreshBean(boolean has) {
        this.has = has;
    }

    public boolean isHas() {
        return has;
    }
}
