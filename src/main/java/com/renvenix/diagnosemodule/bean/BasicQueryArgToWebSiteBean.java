/*
 * Wraps the title and value pairs of a web-site query in one list; the getter returns that list
 * itself.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * The arguments of a web-site query.
 */
public class BasicQueryArgToWebSiteBean extends BasicBean {
    private ArrayList<BasicQueryWebSiteBean> queryWebSiteBean;

    public ArrayList<BasicQueryWebSiteBean> getQueryWebSiteBean() { return this.queryWebSiteBean; }
}
