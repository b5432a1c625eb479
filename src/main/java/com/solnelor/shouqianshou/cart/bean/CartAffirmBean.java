/*
 * Holds a nested response as a tree of plain mutable objects with no logic beyond field access.
 * The top level carries a status string, a success flag, a message and a list of DataEntity
 * records. Each record bundles one address, coupon options, line items with their goods and
 * grouped sub-goods, delivery options and a province list. Every setter stores the given value or
 * list reference as is and every getter returns that same reference, so nothing is validated,
 * copied or defaulted beyond Java's zero values. Until a setter runs, a field stays null, 0 or
 * false.
 */
package com.solnelor.shouqianshou.cart.bean;

import java.util.List;

/**
 * Top-level envelope; success and status are stored independently, so a caller that needs both
 * must read each, since nothing here keeps them consistent.
 */
public class CartAffirmBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored list itself, so adding or removing
     * entries through it changes this bean's contents.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One record of the payload; its sections are not cross-checked, e.g. an address with
     * province_id 5 is never looked up in the province list.
     */
    public static class DataEntity {
        /**
         * ids is a single String stored exactly as given, with no splitting or parsing here.
         */
        private String ids;
        private AddressEntity address;
        /**
         * Plain double that defaults to 0.0 when never set; no range is enforced, so negative or
         * very large values are kept as given.
         */
        private double integral_bilv;
        private List<CouponEntity> coupon;
        /**
         * Each entry pairs goods info with its own hejiMoney, which is stored rather than computed
         * here, so it need not equal sell_price times num.
         */
        private List<ListEntity> list;
        private List<DeliveryEntity> delivery;
        /**
         * Kept apart from the address fields; may be null or empty even when an address is
         * present.
         */
        private List<ProvinceEntity> province;

        public void setIds(String ids) {
            this.ids = ids;
        }

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public void setIntegral_bilv(double integral_bilv) {
            this.integral_bilv = integral_bilv;
        }

        public void setCoupon(List<CouponEntity> coupon) {
            this.coupon = coupon;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setDelivery(List<DeliveryEntity> delivery) {
            this.delivery = delivery;
        }

        public void setProvince(List<ProvinceEntity> province) {
            this.province = province;
        }

        public String getIds() {
            return ids;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public double getIntegral_bilv() {
            return integral_bilv;
        }

        public List<CouponEntity> getCoupon() {
            return coupon;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public List<DeliveryEntity> getDelivery() {
            return delivery;
        }

        public List<ProvinceEntity> getProvince() {
            return province;
        }

        /**
         * Address with numeric ids beside their text names; both are set separately, so updating
         * province_id alone leaves the province text unchanged and possibly mismatched.
         */
        public static class AddressEntity {
            private int id;
            private int user_id;
            private String username;
            /**
             * This status is an int, unlike the String status of the top-level envelope, so the
             * two cannot be compared directly.
             */
            private int status;
            private String mobile;
            /**
             * Typed as Object, so any value including null is accepted; a caller must test the
             * runtime type before casting, and the same holds for idcard_img and idcard.
             */
            private Object telephone;
            private int province_id;
            private String province;
            private int city_id;
            private String city;
            private int area_id;
            private String area;
            private Object idcard_img;
            private Object idcard;
            private String detail;
            /**
             * Timestamps are kept as raw strings with no parsing, so format checks and ordering
             * are left to the caller.
             */
            private String created_at;
            private String updated_at;

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setTelephone(Object telephone) {
                this.telephone = telephone;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setIdcard_img(Object idcard_img) {
                this.idcard_img = idcard_img;
            }

            public void setIdcard(Object idcard) {
                this.idcard = idcard;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public int getStatus() {
                return status;
            }

            public String getMobile() {
                return mobile;
            }

            public Object getTelephone() {
                return telephone;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getProvince() {
                return province;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity() {
                return city;
            }

            public int getArea_id() {
                return area_id;
            }

            public String getArea() {
                return area;
            }

            public Object getIdcard_img() {
                return idcard_img;
            }

            public Object getIdcard() {
                return idcard;
            }

            public String getDetail() {
                return detail;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }

        /**
         * Coupon option; money and cost_money are two separate doubles defaulting to 0.0, and
         * nothing here relates them or checks that either is positive.
         */
        public static class CouponEntity {
            private int id;
            private double money;
            private double cost_money;
            private String ticket;
            /**
             * type is a free-form string and is stored unchanged, whatever its value.
             */
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setCost_money(double cost_money) {
                this.cost_money = cost_money;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            public double getMoney() {
                return money;
            }

            public double getCost_money() {
                return cost_money;
            }

            public int getId() {
                return id;
            }

            public String getTicket() {
                return ticket;
            }
        }

        /**
         * Line item wrapper; here hejiMoney sits beside goods_info, while ShopCartBean keeps its
         * hejiMoney inside its own GoodsInfoEntity, so code copying between the two must move it
         * between levels.
         */
        public static class ListEntity {
            private GoodsInfoEntity goods_info;
            private double hejiMoney;

            public double getHejiMoney() {
                return hejiMoney;
            }

            public void setHejiMoney(double hejiMoney) {
                this.hejiMoney = hejiMoney;
            }

            public void setGoods_info(GoodsInfoEntity goods_info) {
                this.goods_info = goods_info;
            }

            public GoodsInfoEntity getGoods_info() {
                return goods_info;
            }

            /**
             * Goods details for one line; goods_img is Object here while ShopCartBean types it as
             * String, so moving the value across needs a type check first.
             */
            public static class GoodsInfoEntity {
                private int goods_id;
                private String goods_name;
                private Object goods_img;
                private double sell_price;
                private int spec_id;
                private String spec;
                /**
                 * num and goods_weight are ints defaulting to 0; nothing rejects zero or negative
                 * values.
                 */
                private int num;
                /**
                 * Grouped sub-goods are nested inside the goods details here, one level deeper
                 * than in ShopCartBean, where the list sits on ListEntity.
                 */
                private List<GroupGoodsEntity> group_goods;
                private int goods_weight;

                public void setNum(int num) {
                    this.num = num;
                }

                public void setGoods_weight(int goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_img(Object goods_img) {
                    this.goods_img = goods_img;
                }

                public void setSell_price(double sell_price) {
                    this.sell_price = sell_price;
                }

                public void setSpec_id(int spec_id) {
                    this.spec_id = spec_id;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public void setGroup_goods(List<GroupGoodsEntity> group_goods) {
                    this.group_goods = group_goods;
                }

                public int getNum() {
                    return num;
                }

                public int getGoods_weight() {
                    return goods_weight;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public Object getGoods_img() {
                    return goods_img;
                }

                public double getSell_price() {
                    return sell_price;
                }

                public int getSpec_id() {
                    return spec_id;
                }

                public String getSpec() {
                    return spec;
                }

                public List<GroupGoodsEntity> getGroup_goods() {
                    return group_goods;
                }
                /**
                 * Same fields as ShopCartBean's GroupGoodsEntity but a separate class, so an
                 * instance of one cannot be passed where the other is expected and edits to one
                 * are not mirrored in the other.
                 */
                public static class GroupGoodsEntity {
                    private boolean state;
                    private int group_goods_id;
                    private String group_goods_name;
                    private String group_goods_img;
                    /**
                     * sell_price is a String here while the enclosing goods use a double, so
                     * arithmetic needs parsing first, e.g. "9.90" through Double.parseDouble gives
                     * 9.9, while a null or non-numeric string makes that parse throw.
                     */
                    private String sell_price;
                    private int goods_group_spec_id;
                    private String goods_group_spec;
                    private int group_goods_weight;

                    public void setState(boolean state) {
                        this.state = state;
                    }

                    public void setGroup_goods_weight(int group_goods_weight) {
                        this.group_goods_weight = group_goods_weight;
                    }

                    public void setGroup_goods_id(int group_goods_id) {
                        this.group_goods_id = group_goods_id;
                    }

                    public void setGroup_goods_name(String group_goods_name) {
                        this.group_goods_name = group_goods_name;
                    }

                    public void setGroup_goods_img(String group_goods_img) {
                        this.group_goods_img = group_goods_img;
                    }

                    public void setSell_price(String sell_price) {
                        this.sell_price = sell_price;
                    }

                    public void setGoods_group_spec_id(int goods_group_spec_id) {
                        this.goods_group_spec_id = goods_group_spec_id;
                    }

                    public void setGoods_group_spec(String goods_group_spec) {
                        this.goods_group_spec = goods_group_spec;
                    }

                    public boolean isState() {
                        return state;
                    }

                    public int getGroup_goods_weight() {
                        return group_goods_weight;
                    }

                    public int getGroup_goods_id() {
                        return group_goods_id;
                    }

                    public String getGroup_goods_name() {
                        return group_goods_name;
                    }

                    public String getGroup_goods_img() {
                        return group_goods_img;
                    }

                    public String getSell_price() {
                        return sell_price;
                    }

                    public int getGoods_group_spec_id() {
                        return goods_group_spec_id;
                    }

                    public String getGoods_group_spec() {
                        return goods_group_spec;
                    }

                }
            }
        }

        /**
         * Delivery option holding an id, a name and two price doubles; nothing here compares
         * exemption_price with first_price or with any goods total.
         */
        public static class DeliveryEntity {
            private int id;
            private String name;
            private double exemption_price;
            private double first_price;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setExemption_price(double exemption_price) {
                this.exemption_price = exemption_price;
            }

            public void setFirst_price(double first_price) {
                this.first_price = first_price;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getExemption_price() {
                return exemption_price;
            }

            public double getFirst_price() {
                return first_price;
            }
        }

        /**
         * Bare id and name pair with no link to AddressEntity's province_id beyond whatever values
         * the caller puts in.
         */
        public static class ProvinceEntity {
            private int id;
            private String name;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
