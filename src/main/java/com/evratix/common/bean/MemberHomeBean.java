/*
 * Models the data for a membership page: an advertising image string, a device serial, an
 * expiration time, three boolean user flags, a list of membership plans, a single sale plan and a
 * list of privilege entries. The outer class only stores and returns references, and the three
 * nested classes describe the list and item shapes. Plans in member_list and the lone new_sale
 * share the same field names but not the same price types. No method here changes one object based
 * on another, so callers may set the fields in any order.
 */
package com.evratix.common.bean;

import java.util.List;

public class MemberHomeBean {
    private String advertising_figure;
    /**
     * Typed as Object, so any value type is kept as given; readers must check the runtime type
     * before using it.
     */
    private Object device_sn;
    /**
     * A long with no unit conversion; the value is returned exactly as stored.
     */
    private long expiration_time;
    private boolean is_buy_hardware;
    private boolean is_new_user;
    private boolean is_send_hardware;
    /**
     * Null until setMember_list is called; the getter returns the stored list itself, not a copy.
     */
    private List<MemberListDTO> member_list;

    private NewSaleDTO new_sale;
    private List<PrivilegedDTO> privileged;


    public String getAdvertising_figure() {
        return advertising_figure;
    }

    public Object getDevice_sn() {
        return device_sn;
    }

    public long getExpiration_time() {
        return expiration_time;
    }

    public List<MemberListDTO> getMember_list() {
        return member_list;
    }

    public NewSaleDTO getNew_sale() {
        return new_sale;
    }

    public List<PrivilegedDTO> getPrivileged() {
        return privileged;
    }

    /**
     * Getters for boolean fields use the is prefix followed by the full field name, which yields
     * names such as isIs_buy_hardware.
     */
    public boolean isIs_buy_hardware() {
        return is_buy_hardware;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public boolean isIs_send_hardware() {
        return is_send_hardware;
    }

    public void setAdvertising_figure(String advertising_figure) {
        this.advertising_figure = advertising_figure;
    }

    public void setDevice_sn(Object device_sn) {
        this.device_sn = device_sn;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setIs_buy_hardware(boolean is_buy_hardware) {
        this.is_buy_hardware = is_buy_hardware;
    }

    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setIs_send_hardware(boolean is_send_hardware) {
        this.is_send_hardware = is_send_hardware;
    }

    public void setMember_list(List<MemberListDTO> member_list) {
        this.member_list = member_list;
    }

    public void setNew_sale(NewSaleDTO new_sale) {
        this.new_sale = new_sale;
    }

    public void setPrivileged(List<PrivilegedDTO> privileged) {
        this.privileged = privileged;
    }

    /**
     * One selectable membership plan: server-style fields plus an isCheck flag that only changes
     * through setCheck.
     */
    public static class MemberListDTO {
        private String created_at;
        private int day;
        private int diag_type;
        private String goods_sku;
        private int id;
        private int is_buy;
        private int is_hot;
        private int is_send;
        private int month;
        private String name;
        /**
         * Prices are doubles here, so fractional amounts are kept; NewSaleDTO stores the
         * same-named prices as ints.
         */
        private double pay_price;
        private int status;
        private double total_price;
        private int type;
        private String updated_at;
        /**
         * The only field whose accessors drop the field-name pattern: it is read with isCheck()
         * and written with setCheck(). It starts false.
         */
        private boolean isCheck;

        public String getCreated_at() {
            return created_at;
        }

        public int getDay() {
            return day;
        }

        public int getDiag_type() {
            return diag_type;
        }

        /**
         * Falls back to "" when goods_sku is null, which matters only if the field was never set,
         * since the setter already turns null into "".
         */
        public String getGoods_sku() {
            return goods_sku == null ? "" : goods_sku;
        }

        public int getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getIs_send() {
            return is_send;
        }

        public int getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public double getPay_price() {
            return pay_price;
        }

        public int getStatus() {
            return status;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        public void setGoods_sku(String goods_sku) {
            // Stores "" in place of null, so the field stays non-null once this setter has run.
            this.goods_sku = goods_sku == null ? "" : goods_sku;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * Same field names as MemberListDTO, but the prices are ints and there is no isCheck flag, so
     * the two classes cannot be swapped for each other without converting.
     */
    public static class NewSaleDTO {
        private String created_at;
        private int day;
        private int diag_type;
        private String goods_sku;
        private int id;
        private int is_buy;
        private int is_hot;
        private int is_send;
        private int month;
        private String name;
        /**
         * An int, so a fractional price cannot be held here; setPay_price and setTotal_price take
         * ints as well.
         */
        private int pay_price;
        private int status;
        private int total_price;
        private int type;
        private String updated_at;

        public String getCreated_at() {
            return created_at;
        }

        public int getDay() {
            return day;
        }

        public int getDiag_type() {
            return diag_type;
        }

        public String getGoods_sku() {
            return goods_sku == null ? "" : goods_sku;
        }

        public int getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getIs_send() {
            return is_send;
        }

        public int getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public int getPay_price() {
            return pay_price;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal_price() {
            return total_price;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        public void setGoods_sku(String goods_sku) {
            // Turns null into "", as MemberListDTO.setGoods_sku does.
            this.goods_sku = goods_sku == null ? "" : goods_sku;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_price(int pay_price) {
            this.pay_price = pay_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * One privilege entry made of three strings, content, ico and title, returned exactly as set.
     */
    public static class PrivilegedDTO {
        private String content;
        private String ico;
        private String title;

        public String getContent() {
            return content;
        }

        public String getIco() {
            return ico;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
