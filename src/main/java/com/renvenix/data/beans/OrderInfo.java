/*
 * Holds one order as plain fields with getters and setters, plus a nested per-line product type,
 * and lets both be flattened into an Android Parcel and rebuilt from one. writeToParcel and the
 * Parcel constructor walk the fields in one fixed sequence, so a value read back lands in the
 * field it was written from only while both sides keep that sequence. The order's product lines
 * travel inside the same parcel as nested ProductListBean objects. The static CREATOR objects are
 * how Android rebuilds instances, and each one hands off to the matching Parcel constructor.
 */
package com.renvenix.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo extends BaseListBean {

    /**
     * The id is a long here but an int in ProductListBean; it is parceled with writeLong and
     * readLong, so changing its type means changing both parcel methods.
     */
    private long id;
    private String order_no;
    private String launch_order;
    private String transaction_id;
    private int user_id;
    private int cc;
    private int pay_jifen;
    /**
     * Prices, tax and freight are kept as text exactly as set; nothing in this class parses or
     * checks them, and a null string is written and read back as null.
     */
    private String pay_price;
    private String total_price;
    private String launch_price;
    private String tax;
    private String freight;
    private int currency_id;
    private int pay_type;
    private int status;
    private String device_sn;
    /**
     * The three time fields are longs and travel through writeLong and readLong.
     */
    private long create_time;
    private long update_time;
    private long delete_time;
    private String ip_address;
    private int client_type;
    private int is_soft;
    private int is_sf;
    /**
     * Stays null until set on an object built with the no-arg constructor; an object rebuilt from
     * a Parcel always has a list, which is empty if no elements were written.
     */
    private List<ProductListBean> product_list;
    private String address;
    /**
     * This field has a getter and setter and is written to and read from the Parcel after the
     * product list.
     */
    private int is_soft_pack;

    public int getIs_soft_pack() {
        return is_soft_pack;
    }

    public void setIs_soft_pack(int is_soft_pack) {
        this.is_soft_pack = is_soft_pack;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getLaunch_order() {
        return launch_order;
    }

    public void setLaunch_order(String launch_order) {
        this.launch_order = launch_order;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCc() {
        return cc;
    }

    public void setCc(int cc) {
        this.cc = cc;
    }

    public int getPay_jifen() {
        return pay_jifen;
    }

    public void setPay_jifen(int pay_jifen) {
        this.pay_jifen = pay_jifen;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getLaunch_price() {
        return launch_price;
    }

    public void setLaunch_price(String launch_price) {
        this.launch_price = launch_price;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(int currency_id) {
        this.currency_id = currency_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getDelete_time() {
        return delete_time;
    }

    /**
     * The int argument is widened into the long field, so through this setter the stored value can
     * only fall within the int range; the Parcel constructor reads the full long.
     */
    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_soft() {
        return is_soft;
    }

    public void setIs_soft(int is_soft) {
        this.is_soft = is_soft;
    }

    public int getIs_sf() {
        return is_sf;
    }

    public void setIs_sf(int is_sf) {
        this.is_sf = is_sf;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here and are parceled.
     */
    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * One product line of an order. It flattens itself with its own writeToParcel and Parcel
     * constructor, which must keep the same sequence. The outer readList can only rebuild elements
     * of this type because the type has its own CREATOR.
     */
    public static class ProductListBean implements Parcelable {

        /**
         * This is an int, unlike the outer order's long id.
         */
        private int id;
        private String order_no;
        private String product_id;
        private String serial_no;
        /**
         * This is a String here, while the outer order keeps its currency_id as an int.
         */
        private String currency_id;
        private int product_type;
        private int num;
        private String icon_url;
        private String pay_price;
        private String diag_price;
        private String soft_package_id;
        private String soft_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getSerial_no() {
            return serial_no;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public String getCurrency_id() {
            return currency_id;
        }

        public void setCurrency_id(String currency_id) {
            this.currency_id = currency_id;
        }

        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getDiag_price() {
            return diag_price;
        }

        public void setDiag_price(String diag_price) {
            this.diag_price = diag_price;
        }

        public String getSoft_package_id() {
            return soft_package_id;
        }

        public void setSoft_package_id(String soft_package_id) {
            this.soft_package_id = soft_package_id;
        }

        public String getSoft_name() {
            return soft_name;
        }

        public void setSoft_name(String soft_name) {
            this.soft_name = soft_name;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is an int, four strings, two ints, then five strings; the Parcel
            // constructor below must read the same kinds in the same order.
            dest.writeInt(this.id);
            dest.writeString(this.order_no);
            dest.writeString(this.product_id);
            dest.writeString(this.serial_no);
            dest.writeString(this.currency_id);
            dest.writeInt(this.product_type);
            dest.writeInt(this.num);
            dest.writeString(this.icon_url);
            dest.writeString(this.pay_price);
            dest.writeString(this.diag_price);
            dest.writeString(this.soft_package_id);
            dest.writeString(this.soft_name);
        }

        public ProductListBean() {
        }

        /**
         * Inserting or moving a field in only one of the two methods shifts every later value. For
         * example, a string would then be read from bytes written as an int.
         */
        protected ProductListBean(Parcel in) {
            this.id = in.readInt();
            this.order_no = in.readString();
            this.product_id = in.readString();
            this.serial_no = in.readString();
            this.currency_id = in.readString();
            this.product_type = in.readInt();
            this.num = in.readInt();
            this.icon_url = in.readString();
            this.pay_price = in.readString();
            this.diag_price = in.readString();
            this.soft_package_id = in.readString();
            this.soft_name = in.readString();
        }

        /**
         * Android looks this field up by name when rebuilding from a Parcel, so it must stay
         * public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ProductListBean> CREATOR = new
            Parcelable.Creator<ProductListBean>() {
                @Override
                public ProductListBean createFromParcel(Parcel source) {
                    return new ProductListBean(source);
                }

                @Override
                public ProductListBean[] newArray(int size) {
                    // The array's slots start out null; Android fills them as it unparcels each
                    // element.
                    return new ProductListBean[size];
                }
            };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.order_no);
        dest.writeString(this.launch_order);
        dest.writeString(this.transaction_id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.cc);
        dest.writeInt(this.pay_jifen);
        dest.writeString(this.pay_price);
        dest.writeString(this.total_price);
        dest.writeString(this.launch_price);
        dest.writeString(this.tax);
        dest.writeString(this.freight);
        dest.writeInt(this.currency_id);
        dest.writeInt(this.pay_type);
        dest.writeInt(this.status);
        dest.writeString(this.device_sn);
        dest.writeLong(this.create_time);
        dest.writeLong(this.update_time);
        dest.writeLong(this.delete_time);
        dest.writeString(this.ip_address);
        dest.writeInt(this.client_type);
        dest.writeString(this.address);
        dest.writeInt(this.is_soft);
        dest.writeInt(this.is_sf);
        // writeList writes each element together with its type, and each ProductListBean then
        // writes itself through its own writeToParcel.
        dest.writeList(this.product_list);
        dest.writeInt(this.is_soft_pack);
    }

    public OrderInfo() {
    }

    /**
     * The read order mirrors writeToParcel exactly: longs, strings and ints in the same positions,
     * then the list, then is_soft_pack.
     */
    protected OrderInfo(Parcel in) {
        this.id = in.readLong();
        this.order_no = in.readString();
        this.launch_order = in.readString();
        this.transaction_id = in.readString();
        this.user_id = in.readInt();
        this.cc = in.readInt();
        this.pay_jifen = in.readInt();
        this.pay_price = in.readString();
        this.total_price = in.readString();
        this.launch_price = in.readString();
        this.tax = in.readString();
        this.freight = in.readString();
        this.currency_id = in.readInt();
        this.pay_type = in.readInt();
        this.status = in.readInt();
        this.device_sn = in.readString();
        this.create_time = in.readLong();
        this.update_time = in.readLong();
        this.delete_time = in.readLong();
        this.ip_address = in.readString();
        this.client_type = in.readInt();
        this.address = in.readString();
        this.is_soft = in.readInt();
        this.is_sf = in.readInt();
        // readList fills the list it is given rather than returning one, so a fresh list is
        // created first.
        this.product_list = new ArrayList<ProductListBean>();
        // The class loader lets readList find the ProductListBean type and its CREATOR for each
        // stored element.
        in.readList(this.product_list, ProductListBean.class.getClassLoader());
        // This read must stay after the list because the value is written after it.
        this.is_soft_pack = in.readInt();
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the parcel in write
            // order.
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
