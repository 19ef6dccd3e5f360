/*
 * Holds a data serial string plus a list of condition data-stream beans, on top of BasicBean's
 * shared bean behaviour.
 */
package com.renvenix.diagnosemodule.bean.HealthDiagData;

import com.renvenix.diagnosemodule.bean.BasicBean;

import java.util.ArrayList;

public class BasicHealthDiagConditionData extends BasicBean {

	private String dataSN;
	/**
	 * Created at construction so getArrDs never returns null; with no setter, callers fill it
	 * through the returned list itself.
	 */
	private ArrayList<BasicHealthDiagConditionDataStreamBean> arrDs = new ArrayList<BasicHealthDiagConditionDataStreamBean>();
	public String getDataSN() {
		return dataSN;
	}
	public void setDataSN(String dataSN) {
		this.dataSN = dataSN;
	}
	public ArrayList<BasicHealthDiagConditionDataStreamBean> getArrDs() {
		return arrDs;
	}
	
	
}
