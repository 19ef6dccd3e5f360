/*
 * Carries one ad payload as a plain Serializable holder: a list of Advertising entries, a list of
 * Product entries, one Customized block and a free string. The nested types are static and each
 * implements Serializable, so the whole object graph can be written with Java serialization.
 * Nothing here validates or copies data, and every getter hands back the exact reference its
 * setter stored.
 */
package com.renvenix.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a field makes previously serialized AdBean data fail to deserialize with
 * InvalidClassException.
 */
public class AdBean implements Serializable {

    /**
     * The list placed here must itself be a serializable implementation such as ArrayList, because
     * the declared List type does not guarantee it, and writing the bean would otherwise throw
     * NotSerializableException.
     */
    private List<Advertising> advertising;
    private Customized customized;
    private String thinkeasy;
    private List<Product> product;

    /**
     * Returns the stored list itself, so edits made through the result change this bean; the value
     * is null until setAdvertising is called.
     */
    public List<Advertising> getAdvertising() {
        return advertising;
    }

    public Customized getCustomized() {
        return customized;
    }

    public List<Product> getProduct() {
        return product;
    }

    public String getThinkeasy() {
        return thinkeasy;
    }

    public void setAdvertising(List<Advertising> advertising) {
        this.advertising = advertising;
    }

    public void setCustomized(Customized customized) {
        this.customized = customized;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public void setThinkeasy(String thinkeasy) {
        this.thinkeasy = thinkeasy;
    }

    /**
     * Being static, instances carry no hidden reference to an enclosing AdBean and can be built
     * and serialized on their own.
     */
    public static class Customized implements Serializable {
        private String token;
        private String cc;//国家
        private String device_sn;//sn

        public String getToken() {
            return token;
        }

        public String getCc() {
            return cc;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public void setDevice_sn(String device_sn) {
            this.device_sn = device_sn;
        }
    }

    /**
     * type and timing are boxed Integers that stay null when never set, whereas duration and
     * route_type are primitives that read 0; unboxing getType() or getTiming() from an unset entry
     * throws NullPointerException.
     */
    public static class Advertising implements Serializable{

        private String title;//广告标题
        private int duration;//广告持续时间
        private Integer type;//广告类型
        private int route_type;//用于跳转不同的app页面
        private String url;//跳转链接
        private List<String> img;//广告图
        private List<String> app_id;
        private Integer timing;
        private List<String> sn_segment;//sn段

        public List<String> getApp_id() {
            return app_id;
        }

        public int getDuration() {
            return duration;
        }

        public List<String> getImg() {
            return img;
        }

        public int getRoute_type() {
            return route_type;
        }

        public List<String> getSn_segment() {
            return sn_segment;
        }

        public Integer getTiming() {
            return timing;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setApp_id(List<String> app_id) {
            this.app_id = app_id;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public void setRoute_type(int route_type) {
            this.route_type = route_type;
        }

        public void setSn_segment(List<String> sn_segment) {
            this.sn_segment = sn_segment;
        }

        public void setTiming(Integer timing) {
            this.timing = timing;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Both prices are boxed Doubles, null when never set; arithmetic such as discount_price <
     * original_price unboxes them and throws NullPointerException if either is null.
     */
    public static class Product implements Serializable{

        private String name;//产品名称
        private String url;//跳转链接
        private Double discount_price;//折扣价格
        private Double original_price;//原始价格
        private Integer type;
        private String describe;//产品描述
        private String icon;
        /**
         * product_img and cover_img are separate lists with no link between them, so their sizes
         * and orders need not match.
         */
        private List<String> product_img;//产品图
        private List<String> cover_img;
        private List<String> app_id;//同广告字段


        public List<String> getApp_id() {
            return app_id;
        }

        public List<String> getCover_img() {
            return cover_img;
        }

        public String getDescribe() {
            return describe;
        }

        public Double getDiscount_price() {
            return discount_price;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public Double getOriginal_price() {
            return original_price;
        }

        public List<String> getProduct_img() {
            return product_img;
        }

        public Integer getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setApp_id(List<String> app_id) {
            this.app_id = app_id;
        }

        public void setCover_img(List<String> cover_img) {
            this.cover_img = cover_img;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDiscount_price(Double discount_price) {
            this.discount_price = discount_price;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(Double original_price) {
            this.original_price = original_price;
        }

        public void setProduct_img(List<String> product_img) {
            this.product_img = product_img;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
