/*
 * Keeps one address record and a Wi-Fi flag in two private SharedPreferences files, "address" and
 * "wifi". saveAddress writes all five address keys together and getAddress rebuilds a ShareAddress
 * from them. getHasAddress and getAddressId each read one key of the same file, so they see
 * whatever saveAddress last committed.
 */
package com.solnelor.shouqianshou.personage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnelor.shouqianshou.personage.bean.ShareAddress;

public class AddressUtils {


    private static final String share_name = "address";
    private static final String update_wifi = "wifi";

    /**
     * These keys must match the ones read in getAddress; the address text goes under
     * "detailaddress". commit() writes synchronously on the calling thread.
     */
    public static void saveAddress(Context context, ShareAddress info) {
        SharedPreferences sp = context.getSharedPreferences(share_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("aid", info.getAid());
        editor.putBoolean("has", info.isHas());
        editor.putString("name", info.getName());
        editor.putString("phone", info.getPhone());
        editor.putString("detailaddress", info.getAddress());
        editor.commit();
    }

    /**
     * Missing keys yield empty strings and false, so before any save this returns a ShareAddress
     * whose has flag is false.
     */
    public static ShareAddress getAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(share_name, Context.MODE_PRIVATE);
        String aid = sp.getString("aid", "");
        boolean has = sp.getBoolean("has", false);
        String name = sp.getString("name", "");
        String phone = sp.getString("phone", "");
        String detailaddress = sp.getString("detailaddress", "");

        return new ShareAddress(aid, has, name, phone, detailaddress);
    }

    public static boolean getHasAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(share_name, Context.MODE_PRIVATE);
        return sp.getBoolean("has", false);
    }

    /**
     * With no saved aid this returns "28", while getAddress falls back to an empty string for the
     * same key.
     */
    public static String getAddressId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(share_name, Context.MODE_PRIVATE);
        return sp.getString("aid", "28");
    }

    /**
     * The flag lives in its own "wifi" file, apart from the address keys, and reads back as false
     * until it is first saved.
     */
    public static void saveWifi(Context context, boolean ison) {
        SharedPreferences sp = context.getSharedPreferences(update_wifi, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("wifion", ison);
        editor.commit();
    }

    public static boolean getWifiIsOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(update_wifi, Context.MODE_PRIVATE);
        return sp.getBoolean("wifion", false);
    }


    
}
