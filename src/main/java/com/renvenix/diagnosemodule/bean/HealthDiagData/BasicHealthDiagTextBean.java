/*
 * Pairs a text attribute with its value as two separately set strings on a BasicBean.
 */
package com.renvenix.diagnosemodule.bean.HealthDiagData;

import com.renvenix.diagnosemodule.bean.BasicBean;

public class  BasicHealthDiagTextBean extends BasicBean {

	/**
	 * Both fields stay null until their setters run.
	 */
	private String txtAtt;
	private String txtValue;
	public String getTxtAtt() {
		return txtAtt;
	}
	public void setTxtAtt(String txtAtt) {
		this.txtAtt = txtAtt;
	}
	public String getTxtValue() {
		return txtValue;
	}
	public void setTxtValue(String txtValue) {
		this.txtValue = txtValue;
	}
	
	
}
