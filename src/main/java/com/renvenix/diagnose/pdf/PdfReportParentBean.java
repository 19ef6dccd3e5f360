/*
 * Groups a list of PdfReportBean items under a single isChoice flag of its own; this flag is not
 * linked to the items' own flags.
 */
package com.renvenix.diagnose.pdf;

import java.util.List;

public class PdfReportParentBean {
    private List<PdfReportBean> pdfLists;
    private boolean isChoice;

    public List<PdfReportBean> getPdfLists() {
        return pdfLists;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setPdfLists(List<PdfReportBean> pdfLists) {
        this.pdfLists = pdfLists;
    }

    @Override
    public String toString() {
        // pdfLists is printed through each element's toString, which PdfReportBean does not
        // override, so the items appear in Object's default form.
        return "PdfReportParentBean{" +
                "isChoice=" + isChoice +
                ", pdfLists=" + pdfLists +
                '}';
    }
}
