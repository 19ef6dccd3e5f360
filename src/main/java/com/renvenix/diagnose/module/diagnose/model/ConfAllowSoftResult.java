/*
 * Result holder that pairs a count of selectable soft entries with the list of per-soft version
 * details, on top of the base response fields.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

public class ConfAllowSoftResult extends BaseResponse {

    /**
     * A plain int, so it reads 0 until it is set; nothing here ties it to the list's size.
     */
    private int allowSelectSoftSize;
    /**
     * Stays null until it is set; the getter returns the same list reference that was stored.
     */
    private List<DiagSoftVersionDetailLanDTO> diagSoftVersionDetailLanDTOList;

    public int getAllowSelectSoftSize() {
        return allowSelectSoftSize;
    }

    public void setAllowSelectSoftSize(int allowSelectSoftSize) {
        this.allowSelectSoftSize = allowSelectSoftSize;
    }

    public List<DiagSoftVersionDetailLanDTO> getDiagSoftVersionDetailLanDTOList() {
        return diagSoftVersionDetailLanDTOList;
    }

    public void setDiagSoftVersionDetailLanDTOList(List<DiagSoftVersionDetailLanDTO> diagSoftVersionDetailLanDTOList) {
        this.diagSoftVersionDetailLanDTOList = diagSoftVersionDetailLanDTOList;
    }
}
