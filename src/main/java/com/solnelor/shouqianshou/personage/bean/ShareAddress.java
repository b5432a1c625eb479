package com.solnelor.shouqianshou.personage.bean;

/**
 * The default address saved by AddressUtils: its id, whether there is one, name, phone and
 * detail address.
 */
public class ShareAddress {
    private String aid;
    private boolean has;
    private String name;
    private String phone;
    private String address;

    public ShareAddress(String aid, boolean has, String name, String phone, String address) {
        this.aid = aid;
        this.has = has;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public String getAid() {
        return aid;
    }

    public boolean isHas() {
        return has;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
