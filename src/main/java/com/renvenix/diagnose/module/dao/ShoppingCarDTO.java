/*
 * Plain holder for one cart row: each stored column has a field with a getter and a setter, and no
 * method computes or checks anything. Callers build it either with the empty constructor plus
 * setters or with the full constructor, whose parameters follow the field order from id to sku.
 * isCheck sits outside that set, so it is not a constructor argument and changes only through
 * setIsCheck.
 */
package com.renvenix.diagnose.module.dao;

/** A software or device in the shopping cart (greenDAO entity of table SHOPPING_CAR_DTO). */
public class ShoppingCarDTO {
    /**
     * Boxed so it can be null, unlike the primitive fields, which start at 0 or 0.0.
     */
    private Long id;
    private String softId;
    private String softName;
    private String softPackageId;
    private String version;
    /**
     * price, totalPrice and originalPrice are set independently. Nothing here derives totalPrice
     * from price and shopNum, so a caller that changes one must update the others itself.
     */
    private double price;
    private int currencyId;
    private String serialNo;
    private String landId;
    private int buyType;
    private double totalPrice;
    private String date;
    private String icon;
    /**
     * Boxed Long, so an unknown size can be null instead of 0.
     */
    private Long filesize;
    private int shopType;
    private int shopNum;
    private String userId;
    private double originalPrice;
    private String sku;
    /** Whether the row is picked in the cart screen (not stored). */
    private boolean isCheck;

    /**
     * Leaves object fields null, numbers 0 and isCheck false until the setters run.
     */
    public ShoppingCarDTO() {
    }

    /**
     * Takes the nineteen stored fields in declaration order. isCheck keeps its default of false,
     * so an object built here starts unpicked.
     */
    public ShoppingCarDTO(Long id, String softId, String softName, String softPackageId, String version, double price, int currencyId, String serialNo, String landId, int buyType, double totalPrice, String date, String icon, Long filesize, int shopType, int shopNum, String userId, double originalPrice, String sku) {
        this.id = id;
        this.softId = softId;
        this.softName = softName;
        this.softPackageId = softPackageId;
        this.version = version;
        this.price = price;
        this.currencyId = currencyId;
        this.serialNo = serialNo;
        this.landId = landId;
        this.buyType = buyType;
        this.totalPrice = totalPrice;
        this.date = date;
        this.icon = icon;
        this.filesize = filesize;
        this.shopType = shopType;
        this.shopNum = shopNum;
        this.userId = userId;
        this.originalPrice = originalPrice;
        this.sku = sku;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getFilesize() {
        return filesize;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopNum() {
        return shopNum;
    }

    /**
     * shopNum is stored as given; zero and negative counts are not rejected.
     */
    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Named setIsCheck while the getter is isCheck(); both read and write the same flag.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
