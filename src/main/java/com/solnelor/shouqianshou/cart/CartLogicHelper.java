package com.solnelor.shouqianshou.cart;

import android.content.Context;
import android.widget.CheckBox;

import com.solnelor.shouqianshou.cart.bean.CartAffirmBean;
import com.solnelor.shouqianshou.cart.bean.ShopCartBean;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;

import java.util.List;

/**
 * The cart's rules: selecting rows and all rows, quantities within the stock, the subtotal of a
 * row (the goods and its bundle goods, times the quantity) and the total of the checked rows.
 */
public class CartLogicHelper {

    /** True when every row is checked. */
    public static boolean isGroupCheckAll(List<ShopCartBean.DataEntity.ListEntity> list) {
        for (ShopCartBean.DataEntity.ListEntity item : list) {
            if (!item.getGoods_info().isCheck()) {
                return false;
            }
        }
        return true;
    }

    /** Checks or unchecks every row. */
    public static void ActivitySelectAll(List<ShopCartBean.DataEntity.ListEntity> list, boolean isChecked) {
        for (ShopCartBean.DataEntity.ListEntity item : list) {
            item.getGoods_info().setIsCheck(isChecked);
        }
    }

    /** Unchecks every row. */
    public static void ActivityChangeFalse(List<ShopCartBean.DataEntity.ListEntity> list) {
        ActivitySelectAll(list, false);
    }

    /** Checks the row; the select-all box follows once every row is checked. */
    public static void GroupBoxCheck(List<ShopCartBean.DataEntity.ListEntity> list, boolean isChecked, int position, CheckBox allBox) {
        list.get(position).getGoods_info().setIsCheck(isChecked);
        if (isGroupCheckAll(list)) {
            allBox.setChecked(true);
        }
    }

    /**
     * Unchecks the row. The select-all box is unchecked first, while the other rows still count as
     * all checked, so its own listener leaves them as they are.
     */
    public static void oneGroupCheckFalse(List<ShopCartBean.DataEntity.ListEntity> list, boolean isChecked, int position, CheckBox allBox) {
        allBox.setChecked(false);
        list.get(position).getGoods_info().setIsCheck(isChecked);
    }

    /** One less, down to 1. */
    public static void sub(List<ShopCartBean.DataEntity.ListEntity> list, int position) {
        ShopCartBean.DataEntity.ListEntity.GoodsInfoEntity info = list.get(position).getGoods_info();
        if (info.getNum() > 1) {
            info.setNum(info.getNum() - 1);
        }
    }

    /** One more, up to the stock. */
    public static void add(Context context, List<ShopCartBean.DataEntity.ListEntity> list, int position) {
        ShopCartBean.DataEntity.ListEntity.GoodsInfoEntity info = list.get(position).getGoods_info();
        if (info.getNum() < info.getStore_num()) {
            info.setNum(info.getNum() + 1);
        } else {
            AhTost.toast(context, "库存不足");
        }
    }

    /** The row's subtotal into its hejiMoney. */
    public static void getShopXiaoJi(int position, List<ShopCartBean.DataEntity.ListEntity> list) {
        ShopCartBean.DataEntity.ListEntity item = list.get(position);
        item.getGoods_info().setHejiMoney(subtotal(item));
    }

    /** The total of the checked rows. */
    public static double getTotalMoney(List<ShopCartBean.DataEntity.ListEntity> list) {
        double total = 0;
        for (ShopCartBean.DataEntity.ListEntity item : list) {
            if (item.getGoods_info().isCheck()) {
                total = MathUtils.additionDouble(total, subtotal(item));
            }
        }
        return total;
    }

    /** The order confirm lines' subtotals into their hejiMoney. */
    public static void getAffirm(List<CartAffirmBean.DataEntity.ListEntity> list) {
        for (CartAffirmBean.DataEntity.ListEntity item : list) {
            double price = item.getGoods_info().getSell_price();
            for (CartAffirmBean.DataEntity.ListEntity.GoodsInfoEntity.GroupGoodsEntity child : item.getGoods_info().getGroup_goods()) {
                price = MathUtils.additionDouble(price, ConvertDoubleUtils.convertDouble(child.getSell_price()));
            }
            item.setHejiMoney(MathUtils.multiplicationDouble(price, item.getGoods_info().getNum()));
        }
    }

    private static double subtotal(ShopCartBean.DataEntity.ListEntity item) {
        double price = item.getGoods_info().getSell_price();
        for (ShopCartBean.DataEntity.ListEntity.GroupGoodsEntity child : item.getGroup_goods()) {
            price = MathUtils.additionDouble(price, ConvertDoubleUtils.convertDouble(child.getSell_price()));
        }
        return MathUtils.multiplicationDouble(price, item.getGoods_info().getNum());
    }
}
