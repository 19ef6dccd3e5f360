package com.evratix.thinksnsplus.data.beans;

/** One record of a device's membership orders (member/getOrderRecord); nothing reads its fields yet. */
public class OpenRecordBean {
}
