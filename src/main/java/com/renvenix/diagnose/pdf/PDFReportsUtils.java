/*
 * Builds diagnostic report PDFs with iText on Android and saves or loads report data through
 * RxJava observables. Each of the four public entry points (CreateFaultCodeReport,
 * CreateDataStreamReport, createHistoryDetailReport, createTxtPdf) first calls init, which picks a
 * font file by language and builds a fresh A4 Document and its fonts. They then bind a PdfWriter
 * to the target file through initPdf, open the document and write header sections, mostly through
 * createReportCommon. Next they write the report body, close the document in a finally block and
 * delete the file when any exception was caught. The helpers share the mutable fields document,
 * table, cell and bmpImge, so a helper may overwrite what a caller last put there. When
 * AppInitializer.isNewUsReport() is true, a second layout styled by the nested UsaNewConfig
 * constants is used instead of the classic tables.
 */
package com.renvenix.diagnose.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;
import com.google.gson.Gson;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * pdf create utils
 */

public class PDFReportsUtils {
    /**
     * Set by init to an A4 rectangle and used as the page size of every new Document.
     */
    public Rectangle rectPageSize;
    /**
     * Recreated by every init call with 20pt margins on each side; every append helper writes into
     * it, so init and initPdf plus document.open() must have run first.
     */
    public Document document;
    /**
     * Shared scratch table: most builders assign a new PdfPTable here, fill it and add it to the
     * document, so its value after any helper call is whatever that helper built last.
     */
    public PdfPTable table;
    /**
     * The text fonts below are all built in init from bfChinese and stay null until init succeeds;
     * every builder that passes one of them to createCell therefore depends on init having run.
     */
    public Font font;
    public Font font_red;
    public Font font_blue;
    public Font font_white;
    public Font font_gray;
    public Font fontBold;
    /**
     * Shared scratch cell, overwritten by createColumnCell and by most layout builders; callers
     * keep their own local when a cell must survive another helper call.
     */
    public PdfPCell cell;
    public Font fontTitle;
    public Font fontMainTitle;
    /**
     * True only for language codes AR and FA; createCell, createColumnCell and several image cells
     * then switch to right-to-left run direction.
     */
    public boolean isArab = false;
    /**
     * Chooses the cour raw font over droidsansfallback in init; set for ES, CS, SV, DE, FR and the
     * right-to-left languages.
     */
    public boolean isSpecialFont = false;
    /**
     * The single BaseFont loaded in init with Identity-H encoding; every Font in this class,
     * including those returned by UsaNewConfig, is derived from it.
     */
    public BaseFont bfChinese = null;
    /**
     * Holds the string value of the chosen raw resource id, which init passes to
     * BaseFont.createFont.
     */
    public String fontName = "";
    // The normal font size
    public int fontSize = 15;
    // Title font size
    public int fontTitleSize = 15;
    // Main Title font size
    public int fontMainTitleSize = 20;

    /**
     * Read in init from the "is_show_odo" preference, default true; appendNewCarInfo and
     * getCarInfoCellForUsaNew print the odometer row only when it is set.
     */
    public boolean isShowODO = false;
    /**
     * Integer.MAX_VALUE until init stores DiagnoseUtils.getUnitType; appendDataStream copies it
     * into the static BasicDataStreamBean.currconversionType before reading each value.
     */
    public int unitType = Integer.MAX_VALUE;
    /**
     * Turned true by createReportCommon when the report type is 4385; nothing in this class sets
     * it back to false.
     */
    public boolean isHistoryPDFTemp = false;
    public BaseColor LITTLE_GRAY = new BaseColor(238, 238, 238);


    /**
     * Shortest createCell form: no border, no bottom-padding correction, no background and the
     * cell's default alignments.
     */
    public PdfPCell createCell(String text, Font font) {
        return createCell(text, font, false, null);
    }

    /**
     * Same as the two-argument form but lets the caller request the font-size-based bottom padding
     * from correctCell.
     */
    public PdfPCell createCell(String text, Font font, boolean needCorrection) {
        return createCell(text, font, needCorrection, null);
    }

    /**
     * Passes a null border colour, which makes the full overload remove the border, and -1 for
     * both alignments so neither is changed.
     */
    public PdfPCell createCell(String text, Font font, boolean needCorrection, BaseColor bg) {
        return createCell(text, font, needCorrection, bg, null, -1, -1);
    }

    /**
     * Wraps one text into a single-entry list with one weight; the list overload then renders it
     * as one centred cell spanning the table width.
     */
    private void appendLine(float percentage, String text, BaseColor bg, Font font) throws DocumentException {
        List<String> arrText = new ArrayList<>();
        arrText.add(text);
        appendLine(percentage, new float[]{1}, arrText, bg, font);
    }

    /**
     * Renders one row as its own table and adds it straight to the document; the column count
     * comes from widths, so callers pass exactly as many texts as weights to fill the row.
     */
    private void appendLine(float percentage, float[] widths, List<String> arrText, BaseColor bg, Font font) throws DocumentException {
        PdfPTable table = new PdfPTable(widths.length);
        table.setWidthPercentage(percentage);
        table.setWidths(widths);
        // The 5pt gap after each row keeps successive appendLine rows visually separated, since
        // every row is a separate table.
        table.setSpacingAfter(5);

        // Layout depends only on the text count: one text is centred, two texts are split left and
        // right, and three or more are left-aligned with 5pt left padding.
        if (arrText.size() == 1) {
            PdfPCell cell = createCell(arrText.get(0), font, true, bg, Element.ALIGN_CENTER, -1);
            table.addCell(cell);
        } else if (arrText.size() == 2) {
            PdfPCell cellLeft = createCell(arrText.get(0), font, true, bg);
            cellLeft.setPaddingLeft(5);
            PdfPCell cellRight = createCell(arrText.get(1), font, true, bg, Element.ALIGN_RIGHT, -1);
            cellLeft.setPaddingRight(5);
            table.addCell(cellLeft);
            table.addCell(cellRight);
        } else {
            for (String text : arrText) {
                PdfPCell cell = createCell(text, font, true, bg);
                cell.setPaddingLeft(5);
                table.addCell(cell);
            }
        }
        // Adding here means the row is placed at once in document order; callers cannot reorder
        // rows afterwards.
        document.add(table);
    }

    /**
     * Alignment overload; -1 for either alignment leaves that alignment at the cell default.
     */
    public PdfPCell createCell(String text, Font font, boolean needCorrection, BaseColor bg, int hAlign, int vAlign) {
        return createCell(text, font, needCorrection, bg, null, hAlign, vAlign);
    }

    /**
     * Adds bottom padding of 40 percent of the font size, e.g. 6pt for the 15pt body font or 4.4pt
     * for the 11pt info font, to give the text's descenders room inside the cell.
     */
    public PdfPCell correctCell(PdfPCell cell, float fontSize) {
        cell.setPaddingBottom(fontSize * 0.4f);
        return cell;
    }

    /**
     * Core cell builder that every createCell overload ends in: wraps the text in a Paragraph with
     * the given font and applies border, direction, padding, background and alignment in that
     * order.
     */
    public PdfPCell createCell(String text, Font font, boolean needCorrection, BaseColor bg, BaseColor borderColor, int hAlign, int vAlign) {
        PdfPCell cell = new PdfPCell(new Paragraph(text, font));
        // A null border colour removes the border entirely; any other colour keeps iText's default
        // box border and only recolours it.
        if (borderColor == null) {
            cell.setBorder(Rectangle.NO_BORDER);
        } else {
            cell.setBorderColor(borderColor);
        }
        // Right-to-left run direction is applied per cell, so every cell built here follows the
        // language chosen in init.
        if (isArab) {
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        }
        // When correction is requested the font must be non-null because its size drives the
        // bottom padding.
        if (needCorrection) {
            cell = correctCell(cell, font.getSize());
        }

        if (bg != null) {
            cell.setBackgroundColor(bg);
        }
        // Values below zero mean "leave as is", so callers pass -1 instead of an Element constant
        // to keep the default.
        if (hAlign > -1) {
            cell.setHorizontalAlignment(hAlign);
        }
        if (vAlign > -1) {
            cell.setVerticalAlignment(vAlign);
        }
        return cell;
    }

    /**
     * Wraps a nested table in a cell that keeps the default box border, recoloured with
     * borderColor.
     */
    public PdfPCell createBorderCell(PdfPTable table, BaseColor borderColor) {
        PdfPCell cell = new PdfPCell(table);
        cell.setBorderColor(borderColor);
        return cell;
    }

    /**
     * Wraps a nested table in a cell with every border turned off.
     */
    public PdfPCell createNoBorderCell(PdfPTable table) {
        PdfPCell cell = new PdfPCell(table);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Paragraph variant of createNoBorderCell.
     */
    public PdfPCell createNoBorderCell(Paragraph paragraph) {
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Borderless cell whose text is vertically centred; horizontal alignment stays at the default.
     */
    public PdfPCell createVerticalCell(String text, Font font) {
        return createCell(text, font, false, null, -1, Element.ALIGN_MIDDLE);
    }

    /**
     * Like createVerticalCell but with a light-gray border instead of none.
     */
    public PdfPCell createObdCell(String text, Font font) {
        return createCell(text, font, false, null, BaseColor.LIGHT_GRAY, -1, Element.ALIGN_MIDDLE);
    }

    /**
     * Borderless cell centred both horizontally and vertically, used for section titles and
     * data-stream columns.
     */
    public PdfPCell createHorizontallCell(String text, Font font) {
        return createCell(text, font, false, null, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
    }

    /**
     * 创建列名cell
     */
    public PdfPCell createColumnCell(String text, Font font) {
        // Builds a column heading and also overwrites the shared cell field; the trailing space
        // pads the text, and the fixed 30pt height keeps all heading rows the same height
        // regardless of text length.
        cell = new PdfPCell(new Paragraph(text + " ", font));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setFixedHeight(30f);
        if (isArab)
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        return cell;
    }

    /**
     * Prepares all per-report state and returns false if the font cannot be loaded; every public
     * Create method calls this first and stops on false, so no document is written without fonts.
     */
    @SuppressLint("ResourceType")
    public boolean init(Context context) {
        // Unit type and the odometer preference are read per call, so a changed setting applies to
        // the next report built on the same instance.
        unitType = DiagnoseUtils.getUnitType(context);
        isShowODO = PreferenceHelper.getInstance(context).getBoolean("is_show_odo",true);
        // Language codes are compared case-insensitively, so "de" and "DE" both select the special
        // font.
        String language = DiagnoseUtils.getLanguageCode(context);
        if (language.equalsIgnoreCase("ES")) {

            isSpecialFont = true;
        }
        // Arabic and Persian need both the special font and right-to-left layout; the other listed
        // languages only switch the font.
        if (language.equalsIgnoreCase("AR") || language.equalsIgnoreCase("FA")) {
            isSpecialFont = true;
            isArab = true;
        }
        if (language.equalsIgnoreCase("CS")) {
            isSpecialFont = true;
        }
        if (language.equalsIgnoreCase("SV")) {
            isSpecialFont = true;
        }
        if (language.equalsIgnoreCase("DE")) {
            isSpecialFont = true;
        }
        if (language.equalsIgnoreCase("FR")) {
            isSpecialFont = true;
        }
        // The string value of the raw resource id is used as the font name; the method's
        // @SuppressLint("ResourceType") silences the lint warning about calling getString on a raw
        // id.
        if (isSpecialFont)
            fontName = context.getResources().getString(R.raw.cour);
        else
            fontName = context.getResources().getString(R.raw.droidsansfallback);

        try {
            // Identity-H lets the font map any Unicode character the font file contains, and
            // embedding is off because the last argument is false.
            bfChinese = BaseFont
                    .createFont(fontName, "Identity-H", false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("XEE", "err1:" + e.toString());
            // Returning before the Document and fonts are built leaves them as they were, which is
            // why every caller aborts on false instead of writing.
            return false;
        }
        // A new Document per init means one instance can produce several reports in sequence, each
        // with its own document.
        rectPageSize = new Rectangle(PageSize.A4);
        document = new Document(rectPageSize, 20, 20, 20, 20);
        // All body fonts use fontSize 15; only fontTitle (15, bold) and fontMainTitle (20, bold)
        // differ in size or weight from the plain black font.
        font = new Font(bfChinese, fontSize, Font.NORMAL);
        font.setColor(BaseColor.BLACK);
        fontBold = new Font(bfChinese, fontSize, Font.BOLD);
        fontBold.setColor(BaseColor.BLACK);
        fontTitle = new Font(bfChinese, fontTitleSize, Font.BOLD);
        fontTitle.setColor(BaseColor.BLACK);
        fontMainTitle = new Font(bfChinese, fontMainTitleSize, Font.BOLD);
        fontMainTitle.setColor(BaseColor.BLACK);
        font_red = new Font(bfChinese, fontSize, Font.NORMAL);
        font_red.setColor(BaseColor.RED);
        // font_white is bold italic in white and font_blue is bold in blue; the other colour
        // variants keep the normal weight.
        font_white = new Font(bfChinese, fontSize, Font.BOLDITALIC);
        font_white.setColor(BaseColor.WHITE);
        font_gray = new Font(bfChinese, fontSize, Font.NORMAL);
        font_gray.setColor(BaseColor.GRAY);
        font_blue = new Font(bfChinese, fontSize, Font.BOLD);
        font_blue.setColor(BaseColor.BLUE);
        return true;
    }

    public float fTransp = 0.92f, fTransp2 = 0.96f;
    /**
     * Shared scratch bitmap assigned by several builders before it is turned into an image table.
     */
    public Bitmap bmpImge = null;

    /**
     * Adds a full-width separator: the report_line drawable is scaled to a width of 1000 by
     * getImageTable and placed in a borderless 20pt-high cell, replacing the shared table, cell
     * and bmpImge.
     */
    private void addDividerLine(Context context) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        bmpImge = getResBitmap(context, R.drawable.report_line);
        cell = new PdfPCell(getImageTable(bmpImge, 1000));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(20);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Writes the PDF subject metadata, an optional spacer row, the centred main title and, for
     * product types 0 and 2 in non-simple reports, a credit line made of three chunks.
     */
    private void createPdfTitle(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo, Boolean isNeed) throws DocumentException {
        // The document subject is "Arabic" when isArab is set and a fixed text otherwise; it only
        // appears in the PDF metadata.
        if (isArab)
            document.addSubject("Arabic");
        else
            document.addSubject("Contoso");
        // isNeed adds a blank gray-text spacer row above the title; product types 2 and 0 use a
        // 4:20 two-column table for it, other types a single column.
        if (isNeed) {
            if (DiagnoseUtils.getProductType(mContext) == 2 || DiagnoseUtils.getProductType(mContext) == 0)
                table = new PdfPTable(new float[]{4, 20});
            else
                table = new PdfPTable(1);
            table.setWidthPercentage(100);
            cell = createCell("", font_gray);
            table.addCell(cell);
            document.add(table);
        }
        // The title is skipped when empty; otherwise it is padded with a space on each side and
        // given 5pt spacing above and below.
        if (!TextUtils.isEmpty(pdfSaveInfo.getTitle())) {
            Paragraph paragraph_mtitle = new Paragraph();
            paragraph_mtitle.setAlignment(Element.ALIGN_CENTER);
            paragraph_mtitle.add(new Chunk(" " + pdfSaveInfo.getTitle() + " ", fontMainTitle));
            paragraph_mtitle.setSpacingBefore(5);
            paragraph_mtitle.setSpacingAfter(5);
            document.add(paragraph_mtitle);
        }
        // The credit line is built from localized text, a red middle chunk and more localized
        // text, and is left out in simple reports.
        if (DiagnoseUtils.getProductType(mContext) == 0 || DiagnoseUtils.getProductType(mContext) == 2) {
            if (!DiagnoseUtils.isSimpleReport(mContext)) {
                Paragraph paragraph_msub2title = new Paragraph();
                paragraph_msub2title.setAlignment(Element.ALIGN_CENTER);
                paragraph_msub2title.add(new Chunk(mContext.getString(R.string.report_from) + " ", font));
                paragraph_msub2title.add(new Chunk("FABRIKAM", font_red));
                paragraph_msub2title.add(new Chunk(" " + mContext.getString(R.string.report_offer), font));
                document.add(paragraph_msub2title);
            }
        }
    }

    /**
     * Adds the three-column system overview (name, code count, numbered fault list) with weights
     * 2:1:3; it returns early unless the system table or simple report flag is on, and it swallows
     * DocumentException after printing it.
     */
    public void AddSystemContentsTable(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo) {

        // Both flags false means no table at all; either flag being true lets the header through.
        if (!DiagnoseUtils.isShowSystemTable(mContext) && !DiagnoseUtils.isSimpleReport(mContext))
            return;
        try {

            // Header row uses gray 230 background, blue-gray 221/229/240 borders and centred bold
            // text, with dp_5 padding read in pixels and used as PDF points.
            table = new PdfPTable(3);
            table.setWidths(new float[]{2, 1, 3});
            table.setWidthPercentage(100);
            cell = createCell(" " + mContext.getString(R.string.system_table_name), fontBold);
            cell.setBackgroundColor(new BaseColor(230, 230, 230));
            cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
            cell.setBorderColor(new BaseColor(221, 229, 240));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_5));
            table.addCell(cell);

            cell = createCell(" " + mContext.getString(R.string.system_table_status), fontBold);
            cell.setBackgroundColor(new BaseColor(230, 230, 230));
            cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
            cell.setBorderColor(new BaseColor(221, 229, 240));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_5));
            table.addCell(cell);

            cell = createCell(" " + mContext.getString(R.string.system_table_description), fontBold);
            cell.setBackgroundColor(new BaseColor(230, 230, 230));
            cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
            cell.setBorderColor(new BaseColor(221, 229, 240));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_5));
            table.addCell(cell);

            document.add(table);

            // Report types 1, 0 and 4 get system rows; any other type ends up with the header
            // only.
            if (pdfSaveInfo.getType() == 1
                    || pdfSaveInfo.getType() == 0
                    || pdfSaveInfo.getType() == 4) {
                // The data rows go into one new table that is added after the loop, so all system
                // rows stay together below the header table.
                if (pdfSaveInfo.getSystemStateBeanList() != null) {
                    table = new PdfPTable(3);
                    table.setWidths(new float[]{2, 1, 3});
                    table.setWidthPercentage(100);
                    for (int i = 0; i < pdfSaveInfo.getSystemStateBeanList().size(); i++) {
                        BasicSystemStatusBean systemStatusBean = pdfSaveInfo.getSystemStateBeanList().get(i);

                        // A system with at least one fault code gets its name in red, others in
                        // the plain black font.
                        if (systemStatusBean.getSystemFaultCodeBean() != null && !systemStatusBean.getSystemFaultCodeBean().isEmpty()) {
                            cell = createCell(systemStatusBean.getSystemName(), font_red);
                        } else {
                            cell = createCell(systemStatusBean.getSystemName(), font);
                        }
                        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
                        cell.setBorderColor(new BaseColor(221, 229, 240));
                        cell.setUseAscender(true);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_10));
                        table.addCell(cell);

                        // Singular and plural labels are chosen by count, e.g. 0 gives "0 Code", 1
                        // gives "1 Code" and 4 gives "4 Codes".
                        String strNumber = "";

                        if (systemStatusBean.getSystemFaultCodeBean().size() == 0) {
                            strNumber = "0 Code";
                        } else if (systemStatusBean.getSystemFaultCodeBean().size() == 1) {
                            strNumber = "1 Code";
                        } else if (systemStatusBean.getSystemFaultCodeBean().size() > 1) {
                            strNumber = systemStatusBean.getSystemFaultCodeBean().size() + " Codes";
                        }

                        cell = createCell(strNumber, font);
                        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
                        cell.setBorderColor(new BaseColor(221, 229, 240));
                        cell.setUseAscender(true);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_10));
                        table.addCell(cell);

                        // Builds the description column as a numbered list separated by newlines,
                        // e.g. two codes give "1.T1: C1\n2.T2: C2" with no trailing newline after
                        // the last entry.
                        String strDataStreamText = "";
                        for (int j = 0; j < systemStatusBean.getSystemFaultCodeBean().size(); j++) {
                            BasicFaultCodeBean faultCodeBean = systemStatusBean.getSystemFaultCodeBean().get(j);
                            strDataStreamText = strDataStreamText.concat((j + 1) + "." + faultCodeBean.getTitle() + ": " + faultCodeBean.getContext());
                            if (j != systemStatusBean.getSystemFaultCodeBean().size() - 1)
                                strDataStreamText = strDataStreamText.concat("\n");
                        }
                        // The joined fault list becomes one cell, so all of a system's codes share
                        // a single table cell that grows with the list.
                        cell = createCell(strDataStreamText, font);
                        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOX | Rectangle.RIGHT);
                        cell.setBorderColor(new BaseColor(221, 229, 240));
                        cell.setVerticalAlignment(Element.ALIGN_CENTER);
                        cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_10));
                        table.addCell(cell);
                    }
                    document.add(table);
                }
            }
            // Simple reports end this section without a divider; other reports get one after the
            // table.
            if (!DiagnoseUtils.isSimpleReport(mContext))
                addDividerLine(mContext);
        } catch (DocumentException e) {
            // The exception is only printed, so the caller continues with whatever part of the
            // table was already added.
            e.printStackTrace();
        }

    }

    /**
     * Adds the classic vehicle section: a centred title row, then the info table from
     * getCarInfoCell, plus two 50-wide image cells for product types other than 1, 2, 4 and 5.
     */
    private void appendCarInfo(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.golo_detial_title_car), fontTitle));
        if (isArab) {
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        }
        document.add(table);
        // Product types 1, 2, 4 and 5 get a single-column table with info only; all others get a
        // 20:2:2 table whose last two columns hold images.
        if (DiagnoseUtils.getProductType(context) != 2 && DiagnoseUtils.getProductType(context) != 1
                && DiagnoseUtils.getProductType(context) != 4 && DiagnoseUtils.getProductType(context) != 5) {
            table = new PdfPTable(3);
            table.setWidths(new float[]{20, 2, 2});
        } else
            table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getCarInfoCell(context, info));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        // Uses the column count chosen above to decide whether the image cells are added, so the
        // row always has as many cells as columns.
        if (table.getNumberOfColumns() == 3) {
            // Both image cells are bottom-right aligned and scaled to a width of 50 by
            // getImageTable.
            bmpImge = getResBitmap(context, R.drawable.pdf_transparent);
            cell = new PdfPCell(getImageTable(bmpImge, 50));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
            if (isArab) {
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            }
            table.addCell(cell);
            bmpImge = getResBitmap(context, R.drawable.report_launch_seal);
            cell = new PdfPCell(getImageTable(bmpImge, 50));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
            if (isArab) {
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            }
            table.addCell(cell);
        }
        document.add(table);
    }


    /**
     * 添加车辆信息
     */
    private void appendCarInfoForUsaNew(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        // Lays out the car section of the UsaNew layout through appendInfoForUsaNew: car facts on
        // the left and a car picture scaled to CAR_IMG_SIZE on the right.
        String title = context.getString(R.string.golo_detial_title_car);
        PdfPCell infoCell = new PdfPCell(getCarInfoCellForUsaNew(context, info));
        infoCell.setBorder(Rectangle.NO_BORDER);
        PdfPCell carImgCell = getImgCellForUsaNew(context, "file://" + info.getStrSelectImagePath(), UsaNewConfig.CAR_IMG_SIZE
                , ((BitmapDrawable) context.getResources().getDrawable(R.drawable.report_car_info_picture)).getBitmap());
        appendInfoForUsaNew(title, infoCell, carImgCell);
    }

    /**
     * 添加厂商信息和商店logo
     */
    private void appendFactoryInfo(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        // Adds the classic shop section: a title row, then a 20:4 table with the shop facts from
        // getFactoryInfoCell on the left and a logo or a blank cell on the right.
        Log.i("msp", "appendFactory: ");
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        // Product types 0, 1 and 4 use the test-institution heading; all others use the test-info
        // heading.
        if (DiagnoseUtils.getProductType(context) == 0 || DiagnoseUtils.getProductType(context) == 1 || DiagnoseUtils.getProductType(context) == 4)
            table.addCell(createHorizontallCell(context.getString(R.string.report_test_institutions), fontTitle));
        else
            table.addCell(createHorizontallCell(context.getString(R.string.report_test_info), fontTitle));
        document.add(table);
        table = new PdfPTable(2);
        table.setWidths(new float[]{20, 4});
        table.setWidthPercentage(100);
        cell = new PdfPCell(getFactoryInfoCell(context, info));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        // The logo cell is added when extra info is hidden or the logo file exists; with extra
        // info hidden and no file, getLogoBitmap returns the transparent placeholder drawable, so
        // the column still holds an image scaled to 100.
        if (!DiagnoseUtils.isShowExtraInfo(context) || (!TextUtils.isEmpty(info.getReportLogoPath()) && new File(info.getReportLogoPath()).exists())) {
            Bitmap logoBmp = getLogoBitmap(context, info.getReportLogoPath(), 100);
            cell = new PdfPCell(getImageTable(logoBmp, 100));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
            if (isArab) {
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            }
            table.addCell(cell);
        } else
            table.addCell(createCell("", font));

        document.add(table);
    }

    /**
     * 添加厂商信息和商店logo
     */
    private void appendFactoryInfoForUsaNew(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        // Unlike appendFactoryInfo, product type 5 also gets the test-institution heading here.
        String title = context.getString(DiagnoseUtils.getProductType(context) == 0 || DiagnoseUtils.getProductType(context) == 1
                || DiagnoseUtils.getProductType(context) == 4 || DiagnoseUtils.getProductType(context) == 5 ? R.string.report_test_institutions :
                R.string.report_test_info);
        // The logo goes in the left cell and the shop facts in the right, the reverse of the car
        // section's order.
        PdfPCell factoryLogoCell = getImgCellForUsaNew(context, info.getReportLogoPath(), UsaNewConfig.FACTORY_IMG_SIZE);
        // Bottom padding uses the 15pt body font, so the info cell gets 6pt extra space at its
        // bottom.
        PdfPCell infoCell = correctCell(new PdfPCell(getFactoryInfoCellForUsaNew(context, info)), font.getSize());
        infoCell.setBorder(Rectangle.NO_BORDER);
        appendInfoForUsaNew(title, factoryLogoCell, infoCell);
    }

    /**
     * Simple-report vehicle block: a 20:20:10 table with car facts, repair and diagnosis facts,
     * and the selected car image scaled to width 80.
     */
    private void appendNewCarInfo(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        // Each column is a nested single-column table wrapped in a borderless cell, so rows in one
        // column do not line up with rows in another.
        table = new PdfPTable(3);
        table.setWidths(new float[]{20, 20, 10});
        table.setWidthPercentage(100);
        PdfPTable t1 = new PdfPTable(1);
        // Make, model and year are joined into one line; empty parts are left out.
        StringBuilder stringCarInfo = new StringBuilder();
        if (!TextUtils.isEmpty(info.getStrcarType())) {
            stringCarInfo.append(info.getStrcarType()).append(" ");
        }
        if (!TextUtils.isEmpty(info.getStrCarMode())) {
            stringCarInfo.append(info.getStrCarMode());
        }
        if (!TextUtils.isEmpty(info.getStrCarYear())) {
            stringCarInfo.append(info.getStrCarYear()).append(" ");
        }
        t1.addCell(createCell(stringCarInfo.toString(), font));
        if (!TextUtils.isEmpty(info.getStrCarVin())) {
            t1.addCell(createCell(context.getString(R.string.Historical_records_vin_txt) + info.getStrCarVin(), font));
        }
        if (!TextUtils.isEmpty(info.getStrEngineSize())) {
            t1.addCell(createCell(context.getString(R.string.report_engine_size) + info.getStrEngineSize(), font));
        }
        if (isShowODO) {
            if (!TextUtils.isEmpty(info.getStrODO())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_mileage_txt) + info.getStrODO(), font));
            }
        }
        if (!TextUtils.isEmpty(info.getDiagnoseReportPlatenumber())) {
            t1.addCell(createCell(context.getString(R.string.diagnose_report_plate_number) + info.getDiagnoseReportPlatenumber(), font));
        }
        cell = new PdfPCell(t1);
        cell.setPadding(context.getResources().getDimension(R.dimen.dp_5));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);

        PdfPTable t2 = new PdfPTable(1);
        t2.addCell(createCell(context.getString(R.string.diagnose_report_repair_type) + info.getStrRepairType(), font));
        // Type 3 reports leave out the fault summary line, and it is also left out when systemSize
        // is 0.
        if (info.getType() != 3) {
            // faultCodeSize and systemSize are filled in CreateFaultCodeReport before
            // createReportCommon runs, which is what makes them valid here; faultCodeSize counts
            // systems with at least one code, not individual codes.
            if (systemSize != 0) {
                String strOne = context.getString(R.string.report_code_fault_in_all_one);
                String strMore = context.getString(R.string.report_code_fault_in_all);
                // With fewer than two faulty systems the singular string is used, e.g. 1 faulty
                // out of 5 gives format(strOne, "1", "5"); 3 faulty out of 5 gives the plural
                // string with "3" and "5".
                if (faultCodeSize < 2) {
                    t2.addCell(createCell(String.format(strOne, String.valueOf(faultCodeSize), String.valueOf(systemSize)), font));
                } else {
                    t2.addCell(createCell(String.format(strMore, String.valueOf(faultCodeSize), String.valueOf(systemSize)), font));
                }
            }
        }
        t2.addCell(createCell(context.getString(R.string.report_diagnose_time) + info.getStrTime(), font));
        if (!TextUtils.isEmpty(info.getStrVoltage())) {
            t2.addCell(createCell(context.getString(R.string.diagnose_report_voltage) + info.getStrVoltage(), font));
        }
        if (!TextUtils.isEmpty(info.getStrTester())) {
            t2.addCell(createCell(context.getString(R.string.diagnose_report_tester) + info.getStrTester(), font));
        }
        cell = new PdfPCell(t2);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(context.getResources().getDimension(R.dimen.dp_10));
        table.addCell(cell);

        // The car image comes from the selected image path; a missing or undecodable file falls
        // back to the transparent placeholder.
        bmpImge = getLogoBitmap(context, info.getStrSelectImagePath(), 80);
        cell = new PdfPCell(getImageTable(bmpImge, 80));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (isArab) {
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        }
        cell.setPadding(context.getResources().getDimension(R.dimen.dp_10));
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Simple-report shop header: a 4:8 table with the shop logo scaled to width 80 on the left and
     * shop contact lines on the right.
     */
    private void appendNewFactoryInfo(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        table = new PdfPTable(2);
        table.setWidths(new float[]{4, 8});
        table.setWidthPercentage(100);

        bmpImge = getLogoBitmap(context, info.getReportLogoPath(), 80);
        cell = new PdfPCell(getImageTable(bmpImge, 80));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (isArab) {
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        }
        cell.setPadding(context.getResources().getDimension(R.dimen.dp_5));
        table.addCell(cell);

        PdfPTable t2 = new PdfPTable(1);
        // The shop name is passed through Html.fromHtml so any HTML markup in it is rendered as
        // plain text.
        t2.addCell(createCell(Html.fromHtml(info.getStrShopName()).toString(), font));
        // When isUseAddressLine is true the single address field and zip are printed; otherwise
        // two address lines are joined, then city, province and zip on one line.
        if (DiagnoseUtils.isUseAddressLine(context)) {
            t2.addCell(createCell(info.getStrAddr(), font));
            t2.addCell(createCell(info.getStrZipCode(), font));
        } else {
            t2.addCell(createCell(info.getStrAddressLine1() + " " + info.getStrAddressLine2(), font));
            t2.addCell(createCell(info.getStrCity() + " " + info.getStrProvince() + " " + info.getStrZipCode(), font));
        }
        t2.addCell(createCell(context.getString(R.string.diagnose_report_tel) + info.getStrPhone(), font));
        // Email is shown only when neither contact info nor fax info is hidden and the email is
        // not empty.
        if (!DiagnoseUtils.isHideContactInfo(context)) {
            if (!DiagnoseUtils.isHideFaxInfo()) {
                if (!TextUtils.isEmpty(info.getStrEmail())) {
                    t2.addCell(createCell(context.getString(R.string.diagnose_report_email) + info.getStrEmail(), font));
                }
            }
        }
        // The fax row depends only on the fax text being non-empty; the hide flags above do not
        // apply to it.
        if (!TextUtils.isEmpty(info.getStrFax())) {
            t2.addCell(createCell(context.getString(R.string.diagnose_report_telmail) + info.getStrFax(), font));
        }
        cell = new PdfPCell(t2);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(context.getResources().getDimension(R.dimen.dp_5));
        table.addCell(cell);
        document.add(table);
    }

    /**
     * 添加历史记录的车辆信息
     */
    private void appendHistoryRecordCarInfo(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        // Builds the vehicle section for history-record reports (type 4385): a centred title row,
        // then one column of label-plus-value rows.
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.golo_detial_title_car), fontTitle));
        if (isArab) {
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        }
        document.add(table);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        PdfPTable t1 = new PdfPTable(1);

        // The plate row is always added, even when the plate number is empty, in which case only
        // the label appears.
        t1.addCell(createCell(context.getString(R.string.diagnose_report_plate_number) + info.getDiagnoseReportPlatenumber(), font));

        // Domestic layout shows make, model, year, VIN and odometer whenever they are non-empty;
        // the other layout can hide model, year and engine size through isHideCarDetails.
        if (DiagnoseUtils.isDomesticLayout(context)) {
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_make_txt) + info.getStrcarType(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_model_txt) + info.getStrCarMode(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_year_txt) + info.getStrCarYear(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_vin_txt) + info.getStrCarVin(), font));
            }
            if (!TextUtils.isEmpty(info.getStrODO())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_mileage_txt) + info.getStrODO(), font));
            }
        } else {
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_make_txt) + info.getStrcarType(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                if (!DiagnoseUtils.isHideCarDetails(context)) {
                    t1.addCell(createCell(context.getString(R.string.Historical_records_model_txt) + info.getStrCarMode(), font));
                }
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                if (!DiagnoseUtils.isHideCarDetails(context)) {
                    t1.addCell(createCell(context.getString(R.string.Historical_records_year_txt) + info.getStrCarYear(), font));
                }
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_vin_txt) + info.getStrCarVin(), font));
            }
            if (!TextUtils.isEmpty(info.getStrODO())) {
                t1.addCell(createCell(context.getString(R.string.Historical_records_mileage_txt) + info.getStrODO(), font));
            }
            if (!TextUtils.isEmpty(info.getStrEngineSize())) {
                if (!DiagnoseUtils.isHideCarDetails(context)) {
                    t1.addCell(createCell(context.getString(R.string.report_engine_size) + info.getStrEngineSize(), font));
                }
            }
        }
        // Date, both software versions and the operation path are always printed, whatever their
        // values.
        t1.addCell(createCell(context.getString(R.string.diagnose_report_date) + info.getStrTime(), font));
        t1.addCell(createCell(context.getString(R.string.Historical_records_car_model_software_version_txt) + info.getStrSoftVer(), font));
        t1.addCell(createCell(context.getString(R.string.Historical_records_diagnostic_software_version_txt) + info.getStrApkVer(), font));
        t1.addCell(createCell(context.getString(R.string.diagloghistorydetail_userOperatePath) + info.getStrPath(), font));
        cell = new PdfPCell(t1);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * UsaNew history body: a black title bar, then a header row and one row per entry, all parsed
     * from the history detail JSON and rendered through appendLine.
     */
    private void appendHistoryDetailForUsaNew(Context context, DiagReportOrHistoryInfo info) throws DocumentException, JSONException {
        List<String> titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.tv_fault_title));
        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, new float[]{1}, titleList, UsaNewConfig.BLACK, new Font(bfChinese, 14, Font.BOLD, BaseColor.WHITE));
        // Expected JSON shape: boolean "isShowSYS", header strings "TAB_1".."TAB_3" (plus "TAB_4"
        // when isShowSYS), an optional "no_dtc_data" key and a "data" array of objects with the
        // same TAB keys; a missing required key throws JSONException.
        JSONObject jsonObject = new JSONObject(info.getHistory_detail_json());
        // isShowSYS switches between four columns (0.15/0.35/0.2/0.3) and three columns
        // (0.15/0.6/0.25).
        boolean isShowSYS = jsonObject.getBoolean("isShowSYS");
        float[] weight;
        if (isShowSYS) {
            weight = new float[]{0.15f, 0.35f, 0.2f, 0.3f};
        } else {
            weight = new float[]{0.15f, 0.6f, 0.25f};
        }
        List<String> list = new ArrayList<>();
        list.add(jsonObject.getString("TAB_1"));
        list.add(jsonObject.getString("TAB_2"));
        list.add(jsonObject.getString("TAB_3"));
        if (isShowSYS) {
            list.add(jsonObject.getString("TAB_4"));
        }
        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weight, list, UsaNewConfig.LIGHT_GRAY, UsaNewConfig.getResultTitleFont(bfChinese));
        // Only the presence of "no_dtc_data" matters, not its value; when present, no data rows
        // are written and "data" is never read.
        if (!jsonObject.has("no_dtc_data")) {
            JSONArray dataArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                List<String> dataList = new ArrayList<>();
                JSONObject dataObject = dataArray.getJSONObject(i);
                dataList.add(dataObject.getString("TAB_1"));
                dataList.add(dataObject.getString("TAB_2"));
                dataList.add(dataObject.getString("TAB_3"));
                if (isShowSYS) {
                    dataList.add(dataObject.getString("TAB_4"));
                }
                // Rows with three or four texts fall into appendLine's multi-column branch, so
                // every cell is left-aligned with 5pt left padding.
                appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weight, dataList, null, UsaNewConfig.getResultContentFont(bfChinese));

            }
        }

    }

    /**
     * Opens the output file and writes the shared header sections; returns false on file or
     * document errors, and the calling Create method's finally still closes the document.
     */
    public boolean createReportCommon(Context context, DiagReportOrHistoryInfo pdfSaveInfo) {
        try {
            // The writer has to be bound before document.open(), otherwise nothing opened here
            // would reach the file.
            initPdf(pdfSaveInfo.getPdfFileName());
            document.open();
            // Type 4385 is handled as a history record: title without spacer, divider, history car
            // info, divider, and then it returns so none of the other header sections run.
            if (pdfSaveInfo.getType() == 4385) {
                isHistoryPDFTemp = true;
                // Passing false skips the spacer row that non-simple reports get above the title.
                createPdfTitle(context, pdfSaveInfo, false);
                addDividerLine(context);
                appendHistoryRecordCarInfo(context, pdfSaveInfo);
                addDividerLine(context);
                // Returning true leaves the document open so the caller can add its body content.
                return true;
            }
            // Simple reports put the shop block before the title and use the compact car block;
            // non-simple reports start with the title and use appendCarInfo.
            if (DiagnoseUtils.isSimpleReport(context)) {
                appendNewFactoryInfo(context, pdfSaveInfo);
                createPdfTitle(context, pdfSaveInfo, false);
                addDividerLine(context);
                appendNewCarInfo(context, pdfSaveInfo);
            } else {
                createPdfTitle(context, pdfSaveInfo, true);
                addDividerLine(context);
                Log.i("msp", "flag: " + DiagnoseUtils.getProductType(context));
                appendCarInfo(context, pdfSaveInfo);
                addDividerLine(context);
            }
        } catch (DocumentException e) {
            // Failure is reported only through the return value; the caller's finally block closes
            // the document.
            e.printStackTrace();
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the PdfWriter on a new FileOutputStream for fileName, which truncates any existing
     * file of that name.
     */
    private void initPdf(String fileName) throws FileNotFoundException, DocumentException {
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
        // The watermark page event is registered before the document opens, so it is in place for
        // every page.
        if (WaterMarkUtil.enable()) {
            writer.setPageEvent(new WaterMarkUtil.PageEvent());
        }
    }

    /**
     * Number of systems with at least one fault code; it starts at 0 and is only ever incremented,
     * in CreateFaultCodeReport, and is read by appendNewCarInfo.
     */
    private int faultCodeSize = 0;
    /**
     * Number of systems in the report, assigned in CreateFaultCodeReport when the system list is
     * present.
     */
    private int systemSize = 0;

    /**
     * create Fault code report
     */
    public boolean CreateFaultCodeReport(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo) {
        // Overall flow: count systems, write the common header, then add the system results for
        // types 0, 1 and 4 or the readiness results for type 3; any exception marks failure and
        // removes the file.
        boolean isSuccess = true;
        if (pdfSaveInfo == null) {
            return false;
        }
        // Without init there are no fonts or document, so the method stops before touching the
        // file.
        if (!init(mContext)) {
            return false;
        }
        Font cFont = new Font(bfChinese, fontSize, Font.NORMAL);
        cFont.setColor(BaseColor.WHITE);
        // Counting must happen before createReportCommon because appendNewCarInfo prints these
        // numbers; e.g. systems with 2, 0 and 1 codes give faultCodeSize 2 and systemSize 3.
        if (pdfSaveInfo.getSystemStateBeanList() != null) {
            for (BasicSystemStatusBean statusBean : pdfSaveInfo.getSystemStateBeanList()) {
                if (statusBean.getSystemFaultCodeBean().size() != 0) {
                    faultCodeSize++;
                }
            }
            // systemSize is only assigned when the list exists, so a null list leaves the value
            // from any earlier call on this instance.
            systemSize = pdfSaveInfo.getSystemStateBeanList().size();
        }
        try {
            // Returning from inside the try still runs the finally block, so the document is
            // closed even when the header fails.
            if (!createReportCommon(mContext, pdfSaveInfo)) {
                return false;
            }
            // The centred "test result" heading appears only in the classic non-simple layout.
            if (!DiagnoseUtils.isSimpleReport(mContext) && !AppInitializer.isNewUsReport()) {
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.addCell(createHorizontallCell(" "
                        + mContext.getString(R.string.report_test_result), fontTitle));
                document.add(table);
            }

            // Types 1, 0 and 4 carry system fault lists; type 3 carries readiness data; other
            // types get only the header.
            if (pdfSaveInfo.getType() == 1
                    || pdfSaveInfo.getType() == 0
                    || pdfSaveInfo.getType() == 4) {

                AddSystemContentsTable(mContext, pdfSaveInfo);

                // Simple reports end after the symptom and notes blocks; the return still passes
                // through finally and keeps isSuccess true.
                if (DiagnoseUtils.isSimpleReport(mContext)) {
                    AddReportSymptoms(mContext, pdfSaveInfo);
                    AddReportNotes(mContext, pdfSaveInfo);
                    return true;
                }

                // UsaNew layout draws the error and normal system groups itself; the classic
                // layout adds prebuilt tables below.
                if (AppInitializer.isNewUsReport()) {
                    appendSystemStatusForUsaNew(mContext, pdfSaveInfo);
                } else {
                    // Each faulty system yields a title table followed by one two-column table per
                    // fault code, added in list order.
                    List<PdfPTable> arrErrCellTable = getErrTableList(mContext, pdfSaveInfo);
                    for (PdfPTable table : arrErrCellTable) {
                        document.add(table);
                    }

                    // Normal systems appear only when at least one exists, under a heading cell,
                    // each as its own full-width one-cell table.
                    List<PdfPCell> arrNormalCell = getNormalCellList(mContext, pdfSaveInfo);
                    if (!arrNormalCell.isEmpty()) {
                        // createColumnCell also overwrites the shared cell field, which the loop
                        // below does not use because it iterates with its own variable.
                        table = cellToTable(createColumnCell(mContext.getString(R.string.report_normal_system_tip), font));
                        document.add(table);
                        for (PdfPCell cell2 : arrNormalCell) {
                            table = cellToTable(cell2);
                            document.add(table);
                        }
                    }
                }
            } else if (pdfSaveInfo.getType() == 3) {
                // Type 3 readiness results: the UsaNew layout uses appendImResult; the classic
                // layout builds a plain table of system names and values.
                if (AppInitializer.isNewUsReport()) {
                    appendImResult(mContext, pdfSaveInfo);
                } else {
                    // ImDataType "134" adds a system ID column with weights 5:1:1; any other value
                    // gives two equal columns.
                    if (pdfSaveInfo.getImDataType().equals("134")) {
                        table = new PdfPTable(3);
                        table.setWidths(new float[]{5, 1, 1});
                    } else
                        table = new PdfPTable(2);
                    table.setWidthPercentage(100);
                    // Each row has the system name left-aligned and the ID (for "134") and type
                    // right-aligned, each prefixed with a space.
                    for (BasicSystemStatusBean system : pdfSaveInfo.getSystemStatusListErr()) {
                        String systemName = system.getSystemName();
                        table.addCell(createVerticalCell(" " + systemName, font));
                        if (pdfSaveInfo.getImDataType().equals("134")) {
                            cell = createVerticalCell(" " + system.getSystemID(), font);
                            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            table.addCell(cell);
                        }
                        cell = createVerticalCell(" " + system.getSystemType(), font);
                        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        table.addCell(cell);
                    }
                    document.add(table);

                    // Simple reports append symptoms and notes after the readiness table and
                    // return through the finally block.
                    if (DiagnoseUtils.isSimpleReport(mContext)) {
                        AddReportSymptoms(mContext, pdfSaveInfo);
                        AddReportNotes(mContext, pdfSaveInfo);
                        return true;
                    }
                }

            }

        } catch (Exception e) {
            // The catch covers all exceptions, runtime ones included, so any failure in the body
            // leads to deleting the file below.
            e.printStackTrace();
            isSuccess = false;
        } finally {
            // Closing in finally flushes and ends the PDF on both success and failure paths.
            document.close();
        }

        // On failure the partly written file is removed so no broken report is left behind.
        if (!isSuccess)
            FileUtils2.deleteFile(pdfSaveInfo.getPdfFileName());
        return isSuccess;
    }

    /**
     * Create a datastream report
     */
    public boolean CreateDataStreamReport(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo, int haveStandard) {

        // Writes the common header, then the data-stream table; haveStandard == 1 adds a
        // standard-range column, and any other value gives three columns.
        if (pdfSaveInfo == null) {
            return false;
        }

        // Without init the fonts are null and the document does not exist, so nothing may be
        // written.
        if (!init(mContext)) {
            return false;
        }
        Font cFont = new Font(bfChinese, fontSize, Font.NORMAL);
        cFont.setColor(BaseColor.WHITE);
        // Any exception in the body sets this to false, which leads to the file being deleted
        // after close.
        Boolean isSuccess = true;
        try {
            if (!createReportCommon(mContext, pdfSaveInfo)) {
                return false;
            }

            // The UsaNew path hands everything, including symptoms, notes and remark, to
            // appendDataStream.
            if (AppInitializer.isNewUsReport()) {
                appendDataStream(mContext, pdfSaveInfo, haveStandard);
            } else {
                // ============小标题=====================
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.addCell(createCell(" "
                        + mContext.getString(R.string.read_data_stream), font));
                document.add(table);
                // ====================数据流记录部分=============================
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                cell = new PdfPCell(new Paragraph("", font));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setFixedHeight(15);
                table.addCell(cell);
                document.add(table);

                // Column count and weights must agree: four columns use 0.3/0.23/0.24/0.23 and
                // three use 0.4/0.4/0.2.
                int tableColumn = 3;
                if (haveStandard == 1)
                    tableColumn = 4;
                table = new PdfPTable(tableColumn);
                table.setWidthPercentage(100);

                float[] widths = null;
                if (haveStandard == 1)
                    widths = new float[]{0.3f, 0.23f, 0.24f, 0.23f};
                else
                    widths = new float[]{0.4f, 0.4f, 0.2f};

                table.setWidths(widths);
                // Header cells are added in the same order as the data cells below: title, value,
                // optional standard range, unit.
                table.addCell(createColumnCell(""
                        + mContext.getString(R.string.tv_datastream_title), fontTitle));
                table.addCell(createHorizontallCell(""
                        + mContext.getString(R.string.tv_datastream_value), fontTitle));
                if (haveStandard == 1)
                    table.addCell(createHorizontallCell(""
                            + mContext.getString(R.string.tv_datastream_stand_range), fontTitle));
                table.addCell(createHorizontallCell(""
                        + mContext.getString(R.string.tv_datastream_unit), fontTitle));

                // fontDataStream carries over between rows: a plain row with an empty value status
                // keeps the font of the row before it.
                Font fontDataStream = font;
                // The static conversion type is set before any value is read, so every bean in
                // this report uses the current unit setting.
                BasicDataStreamBean.currconversionType = DiagnoseUtils.getUnitType(mContext);
                if (pdfSaveInfo.getDataStreamBeenList() != null && pdfSaveInfo.getDataStreamBeenList().size() > 0) {
                    for (BasicDataStreamBean dataStream : pdfSaveInfo.getDataStreamBeenList()) {
                        // A non-empty sub-stream text other than the literal "null" marks a parent
                        // row: its title is printed with empty value cells, followed by its
                        // sub-items.
                        if (!TextUtils.isEmpty(dataStream.getSubdatastreams()) && !"null".equals(dataStream.getSubdatastreams())) {
                            fontDataStream = font;
                            table.addCell(createVerticalCell(""
                                    + dataStream.getTitle(), fontDataStream));
                            table.addCell(createHorizontallCell("", fontDataStream));
                            if (haveStandard == 1)
                                table.addCell(createHorizontallCell("", fontDataStream));
                            table.addCell(createHorizontallCell("", fontDataStream));

                            // Sub-streams are stored as a JSON array and parsed with Gson into
                            // SubDatastreamsBean objects; malformed JSON throws and fails the
                            // whole report.
                            DiagnoseAllResultBean.DatastreamsBean.SubDatastreamsBean[] subDatastreamsBeen = new Gson().fromJson(dataStream.getSubdatastreams(), DiagnoseAllResultBean.DatastreamsBean.SubDatastreamsBean[].class);
                            for (DiagnoseAllResultBean.DatastreamsBean.SubDatastreamsBean subStreamsBean : subDatastreamsBeen) {
                                // Sub-item rows use the red font and are indented by two spaces;
                                // because fontDataStream stays red afterwards, a following plain
                                // row with an empty status is also red.
                                fontDataStream = font_red;
                                table.addCell(createVerticalCell("  " + subStreamsBean.getSubTitle(), fontDataStream));
                                table.addCell(createHorizontallCell("" + subStreamsBean.getSubValue(), fontDataStream));
                                // sub items have no standard range; keep the row aligned with the header
                                if (haveStandard == 1)
                                    table.addCell(createHorizontallCell("", fontDataStream));
                                table.addCell(createHorizontallCell("" + subStreamsBean.getSubUnit(), fontDataStream));
                            }
                        } else {
                            MLog.e("msp", "unitType =" + unitType);
                            // Status "0" means normal and prints in black; any other non-empty
                            // status prints in red.
                            if (!TextUtils.isEmpty(dataStream.getValuestatus())) {
                                if ("0".equalsIgnoreCase(dataStream.getValuestatus())) {
                                    fontDataStream = font;
                                } else {
                                    fontDataStream = font_red;
                                }
                            }

                            table.addCell(createVerticalCell(""
                                    + dataStream.getTitle(), fontDataStream));
                            table.addCell(createHorizontallCell(""
                                    + dataStream.value, fontDataStream));
                            if (haveStandard == 1)
                                table.addCell(createHorizontallCell(""
                                        + dataStream.standardvalue, fontDataStream));
                            table.addCell(createHorizontallCell(""
                                    + dataStream.unit, fontDataStream));
                        }
                    }
                }
                // The filled table is wrapped in a single light-gray bordered cell with 20pt
                // bottom padding, which frames the whole data-stream block.
                cell = new PdfPCell(table);
                cell.setBorderColor(BaseColor.LIGHT_GRAY);
                cell.setPaddingBottom(20f);
                // A new one-column outer table replaces the shared table field, so the data table
                // now lives only inside the cell.
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.addCell(cell);
                document.add(table);


                // Simple reports end with symptoms and notes and skip the remark row below.
                if (DiagnoseUtils.isSimpleReport(mContext)) {
                    AddReportSymptoms(mContext, pdfSaveInfo);
                    AddReportNotes(mContext, pdfSaveInfo);
                    return true;
                }

                // The remark row is only written for type 0 reports with a non-empty remark.
                if (!TextUtils.isEmpty(pdfSaveInfo.getStrRemark()) && pdfSaveInfo.getType() == 0) {
                    table = new PdfPTable(1);
                    table.setWidthPercentage(100);
                    table.addCell(createCell(mContext.getString(R.string.diagloghistorydetail_remark) + pdfSaveInfo.getStrRemark(), font));
                    document.add(table);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("msp",e.getMessage());
            isSuccess = false;
        } finally {
            document.close();
        }
        if (!isSuccess)
            FileUtils2.deleteFile(pdfSaveInfo.getPdfFileName());
        return isSuccess;
    }

    /**
     * History details to create PDF function
     */
    public boolean createHistoryDetailReport(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo) {

        // Renders the fault history stored as JSON in the report info; the header comes from
        // createReportCommon, which for type 4385 uses the history car layout.
        if (pdfSaveInfo == null) {
            return false;
        }

        if (!init(mContext)) {
            return false;
        }

        Font cFont = new Font(bfChinese, fontSize, Font.NORMAL); // 设置cFont
        cFont.setColor(BaseColor.WHITE);
        Boolean isSuccess = true;

        try {
            // A header failure returns false through finally, which closes the document.
            if (!createReportCommon(mContext, pdfSaveInfo))
                return false;

            // UsaNew reports delegate to appendHistoryDetailForUsaNew; the classic path below
            // builds one bordered-less table from the same JSON.
            if (AppInitializer.isNewUsReport()) {
                appendHistoryDetailForUsaNew(mContext, pdfSaveInfo);
            } else {
                // ============小标题=====================
                table = new PdfPTable(1);
                table.setWidthPercentage(100);

                table.addCell(createHorizontallCell(mContext.getString(R.string.tv_fault_title), fontTitle));
                document.add(table);
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                cell = new PdfPCell(new Paragraph("", font));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setFixedHeight(15);
                table.addCell(cell);
                document.add(table);
                // Parsing uses the same keys as appendHistoryDetailForUsaNew; a missing
                // "isShowSYS" or TAB key throws and fails the report.
                JSONObject o = new JSONObject(pdfSaveInfo.getHistory_detail_json());
                // isShowSYS adds a fourth column and switches the weights, so header and data rows
                // both need "TAB_4" in that case.
                boolean isShowSYS = o.getBoolean("isShowSYS");
                int tableColumn = 3;
                if (isShowSYS)
                    tableColumn = 4;
                table = new PdfPTable(tableColumn);
                table.setWidthPercentage(100);

                float[] widths = null;
                if (isShowSYS)
                    widths = new float[]{0.15f, 0.35f, 0.2f, 0.3f};
                else
                    widths = new float[]{0.15f, 0.6f, 0.25f};

                table.setWidths(widths);
                // Headers use createColumnCell, so each heading row has a fixed 30pt height.
                table.addCell(createColumnCell(o.getString("TAB_1") + "", fontTitle));
                table.addCell(createColumnCell(o.getString("TAB_2") + "", fontTitle));
                table.addCell(createColumnCell(o.getString("TAB_3") + "", fontTitle));
                if (isShowSYS)
                    table.addCell(createColumnCell(o.getString("TAB_4") + "", fontTitle));


                Font fontDataStream = font;
                // The mere presence of "no_dtc_data" leaves the table with only its header row.
                if (!o.has("no_dtc_data")) {
                    JSONArray array = o.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject ob = array.getJSONObject(i);
                        table.addCell(createVerticalCell(ob.getString("TAB_1") + "", fontDataStream));
                        table.addCell(createVerticalCell(ob.getString("TAB_2") + "", fontDataStream));
                        table.addCell(createVerticalCell(ob.getString("TAB_3") + "", fontDataStream));
                        if (isShowSYS)
                            table.addCell(createVerticalCell(ob.getString("TAB_4") + "", fontDataStream));

                    }
                }
                // The data table is wrapped in a borderless cell with 20pt bottom padding inside a
                // new full-width table.
                cell = new PdfPCell(table);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingBottom(20f);
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.addCell(cell);
                document.add(table);

            }

        } catch (Exception e) {
            // The exception is not logged here; the only trace of it is the false return and the
            // deleted file.
            isSuccess = false;
        } finally {
            document.close();
        }

        if (!isSuccess)
            FileUtils2.deleteFile(pdfSaveInfo.getPdfFileName());
        return isSuccess;
    }

    /**
     * Builds a free-text report: title, divider, the text in one cell, then the image at bmpPath
     * if it exists and decodes; it does not use createReportCommon.
     */
    public boolean createTxtPdf(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo, String bmpPath) {

        if (pdfSaveInfo == null) {
            return false;
        }

        if (!init(mContext)) {
            return false;
        }
        Boolean isSuccess = true;
        try {
            // The writer is bound and the document opened here directly, in the same order
            // createReportCommon uses.
            initPdf(pdfSaveInfo.getPdfFileName());
            document.open();
            // Passing false skips the spacer row above the title.
            createPdfTitle(mContext, pdfSaveInfo, false);// 生成标题信息
            addDividerLine(mContext);
            table = new PdfPTable(1);
            table.setWidthPercentage(100);
            // The whole text goes into a single cell, so line breaks in it are kept and the cell
            // grows with the text.
            table.addCell(createCell(pdfSaveInfo.getPdfText(), font));
            document.add(table);
            // A missing file just skips the image; a path that exists but does not decode also
            // skips it because decodeFile returns null.
            if (new File(bmpPath).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(bmpPath);
                if (bitmap != null) {
                    // The bitmap is re-encoded to bytes through BitmapUtils.toBytes so iText can
                    // build an Image from it.
                    byte[] bytes = BitmapUtils.toBytes(bitmap);
                    Image image = null;
                    try {
                        image = Image.getInstance(bytes);
                    } catch (BadElementException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    image.setAlignment(Element.ALIGN_CENTER);
                    table = new PdfPTable(1);
                    table.setWidthPercentage(100);
                    // The image is placed without scaling, left-aligned in a borderless cell.
                    cell = new PdfPCell(image);
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    document.add(table);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("msp",e.getMessage());
            isSuccess = false;
        } finally {
            document.close();
        }
        if (!isSuccess)
            FileUtils2.deleteFile(pdfSaveInfo.getPdfFileName());
        return isSuccess;
    }

    /**
     * Adds the remark label and text in one cell with dp_10 padding above and below; the label is
     * written even when the remark is empty.
     */
    public void AddReportNotes(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);

        PdfPTable table2 = new PdfPTable(1);
        table2.addCell(createCell(mContext.getString(R.string.diagloghistorydetail_remark) + pdfSaveInfo.getStrRemark(), font));
        cell = new PdfPCell(table2);
        cell.setBorder(Rectangle.NO_BORDER);
        // getDimension returns pixels, which are used here directly as PDF points.
        cell.setPaddingTop(mContext.getResources().getDimension(R.dimen.dp_10));
        cell.setPaddingBottom(mContext.getResources().getDimension(R.dimen.dp_10));
        table.addCell(cell);
        document.add(table);

    }

    /**
     * Adds a bordered "symptoms" heading and then every symptom as a column of one row; nothing is
     * written when the sensing text is empty.
     */
    public void AddReportSymptoms(Context mContext, DiagReportOrHistoryInfo pdfSaveInfo) throws DocumentException {
        if (StringUtils2.isEmpty(pdfSaveInfo.getStrSensing()))
            return;
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setSpacingBefore(20);
        cell = createCell(" " + mContext.getString(R.string.report_symptoms_title), fontBold);
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
        cell.setBorderColor(new BaseColor(221, 229, 240));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_5));
        table.addCell(cell);
        document.add(table);
        // Html.fromHtml turns "<br>" into a newline, so the sensing text is split at line breaks,
        // e.g. "A\nB\nC" gives three symptoms.
        String[]titles=pdfSaveInfo.getStrSensing().split(Html.fromHtml("<br>").toString());
        // The column count equals the symptom count, so all symptoms share one row with equal
        // widths.
        table = new PdfPTable(titles.length);
        table.setWidthPercentage(100);
        for (String title:titles) {
            cell = createCell(title, font);
            cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
            cell.setBorderColor(new BaseColor(221, 229, 240));
            cell.setUseAscender(true);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPadding(mContext.getResources().getDimension(R.dimen.dp_10));
            table.addCell(cell);
        }

        document.add(table);
    }

    /**
     * Returns a drawable as an iText Image scaled to exactly mScreenWid wide with the aspect ratio
     * kept, or null when the resource gives no bitmap.
     */
    public Image getImage(Context context, int drawableId, int mScreenWid) {
        Bitmap bmp = getResBitmap(context, drawableId);
        if (bmp == null) {
            return null;
        }
        int bmpWidth = (int) bmp.getWidth();
        int bmpHeight = (int) bmp.getHeight();
        // Scale factor is source width over target width, e.g. a 120x60 bitmap with mScreenWid 30
        // gives 4, so the image becomes 30x15 after integer truncation.
        float sc = (float) bmpWidth / mScreenWid;
        int width = (int) (bmpWidth / sc);
        int height = (int) (bmpHeight / sc);
        Image image = null;
        byte[] bytes = BitmapUtils.toBytes(bmp);
        try {
            image = Image.getInstance(bytes);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        image.setAlignment(Element.ALIGN_CENTER);
        image.scaleAbsolute(width, height);
        return image;
    }

    /**
     * Uses the transparent placeholder drawable as the fallback bitmap.
     */
    public Bitmap getLogoBitmap(Context mContext, String path, int scaleSize) {
        return getLogoBitmap(mContext, path, scaleSize, null);
    }

    /**
     * Loads the image at path subsampled roughly to scaleWid, or returns defaultBmp (the
     * transparent drawable when null) when the path is empty, the file is missing or decoding
     * fails.
     */
    public Bitmap getLogoBitmap(Context mContext, String path, int scaleWid, Bitmap defaultBmp) {
        if (defaultBmp == null)
            defaultBmp = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.pdf_transparent)).getBitmap();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first decode only reads the image bounds into opt.outWidth without allocating
            // pixels.
            opt.inJustDecodeBounds = true; // 设置成了true,不占用内存，只获取bitmap宽高
            BitmapFactory.decodeFile(path, opt);
            int screenWid = scaleWid;
            opt.inJustDecodeBounds = false;
            // Integer division gives the subsampling factor, e.g. a 400-wide image with scaleWid
            // 80 gives 5; images narrower than scaleWid give 0, which becomes 1 below.
            int scale = opt.outWidth / screenWid;
            // BitmapFactory may round the sample size down to a power of two, so the result is
            // only roughly scaleWid wide; getImageTable applies the exact width later.
            opt.inSampleSize = scale > 0 ? scale : 1;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
            // A failed decode keeps the fallback bitmap instead of returning null.
            if (bitmap != null)
                defaultBmp = bitmap;
        }
        return defaultBmp;
    }

    /**
     * Reads the saved report info from pdf/report_info in the app's external files dir. A missing
     * file signals onError and stops there.
     */
    public static Observable<DiagReportOrHistoryInfo> deSerializationReportInfo(final Context context) {
        // Reads one serialized DiagReportOrHistoryInfo from the "report_info" file written by
        // serializeReportInfo and emits it; the stream calls onNext once and never onComplete.
        return Observable.create(new ObservableOnSubscribe<DiagReportOrHistoryInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DiagReportOrHistoryInfo> e) throws Exception {
                ObjectInputStream elseOperationStream = null;
                // The directory is the app's external "pdf" files dir, the same one
                // serializeReportInfo writes to; a null result here throws, which
                // Observable.create turns into onError.
                String dir = context.getExternalFilesDir("pdf").getPath();
                File dirFile = new File(dir, "report_info");
                if (!dirFile.exists()) {
                    e.onError(new NullPointerException("file not Found"));
                    return;
                }
                try {
                    elseOperationStream = new ObjectInputStream(
                            new BufferedInputStream(new FileInputStream(dirFile)));
                    // The cast requires the file to hold a DiagReportOrHistoryInfo written by a
                    // compatible class version; otherwise readObject or the cast throws and
                    // onError is signalled.
                    DiagReportOrHistoryInfo infos = (DiagReportOrHistoryInfo) elseOperationStream.readObject();
                    // Consumers should react to this item rather than to completion, since no
                    // onComplete follows.
                    e.onNext(infos);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MLog.e("msp", ex.getMessage());
                    e.onError(ex);
                } finally {
                    try {
                        if (elseOperationStream != null)
                            elseOperationStream.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes the report info with Java serialization to the "report_info" file in the app's
     * external "pdf" dir, emitting true on success or signalling onError on failure.
     */
    public static Observable<Boolean> serializeReportInfo(final Context context, final DiagReportOrHistoryInfo reportInfo) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                ObjectOutputStream elseOperationStream = null;
                // Same directory as deSerializationReportInfo, so a write followed by a read
                // round-trips through one file.
                String dir = context.getExternalFilesDir("pdf").getPath();
                File dirFile = new File(dir);
                // A plain file named "pdf" would block mkdirs, so it is deleted first and the
                // directory created.
                if (dirFile.isFile()) {
                    dirFile.delete();
                }
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // Any earlier report_info is deleted so the new object fully replaces it.
                File file = new File(dirFile, "report_info");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    long startTime = System.currentTimeMillis();
                    MLog.e("msp", "startTime:" + startTime);
                    // The object graph must be Serializable; otherwise writeObject throws
                    // NotSerializableException and the catch turns it into onError.
                    elseOperationStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                    elseOperationStream.writeObject(reportInfo);
                    long endTime = System.currentTimeMillis();
                    MLog.e("msp", "endTime:" + endTime + "    " + (endTime - startTime));
                    // Emits a single true and, like the reader, never calls onComplete.
                    e.onNext(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MLog.e("PDFReportUtils", ex.getMessage());
                    e.onError(ex);
                } finally {
                    try {
                        if (elseOperationStream != null)
                            elseOperationStream.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * UsaNew readiness results: a black title bar, a four-panel summary row for four special
     * monitors, then a table of every other monitor's name, optional state and value.
     */
    private void appendImResult(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        PdfPTable topTable = new PdfPTable(1);
        topTable.setWidthPercentage(UsaNewConfig.SECOND_WIDTH_PERCENTAGE);
        // The title cell uses a 14pt white bold font on the black IM_RESULT_TITLE_BG with bottom
        // padding correction.
        topTable.addCell(createCell(context.getString(R.string.report_test_result), new Font(bfChinese, 14, Font.BOLD, BaseColor.WHITE), true, UsaNewConfig.IM_RESULT_TITLE_BG, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE));
        document.add(topTable);

        // Four equal columns hold the summary panels; all share the light-gray background and are
        // separated by SPACING-wide white right borders.
        PdfPTable resultTable = new PdfPTable(4);
        resultTable.setWidthPercentage(UsaNewConfig.SECOND_WIDTH_PERCENTAGE);
        resultTable.setSpacingBefore(5f);
        resultTable.setSpacingAfter(5f);
        // getImResultIconsTypes always returns four entries in a fixed order, so indexes 0 to 3
        // below are always valid; a monitor not found yields an empty string.
        List<String> list = getImResultIconsTypes(context, info.getSystemStatusListErr());

        // First panel: the value found for im_rediness_Title_1 in the larger font above its
        // localized label.
        PdfPCell leftText1 = createCell(list.get(0), UsaNewConfig.getImResultIconFont2(bfChinese), true);
        leftText1.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftText1.setBorder(Rectangle.NO_BORDER);
        PdfPCell leftText2 = createCell(context.getString(R.string.im_rediness_Title_1), UsaNewConfig.getImResultIconFont(bfChinese), true);
        leftText2.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftText2.setBorder(Rectangle.NO_BORDER);
        PdfPTable leftTextTable = new PdfPTable(1);
        leftTextTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftTextTable.addCell(leftText1);
        leftTextTable.addCell(leftText2);
        PdfPCell leftCell = new PdfPCell(leftTextTable);
        leftCell.setFixedHeight(UsaNewConfig.IM_RESULT_ICON_HEIGHT);
        leftCell.setBorder(Rectangle.RIGHT);
        // A white right border SPACING points wide draws the gap between this panel and the next
        // on the gray background.
        leftCell.setBorderWidthRight(UsaNewConfig.SPACING);
        leftCell.setBorderColorRight(BaseColor.WHITE);
        leftCell.setBackgroundColor(UsaNewConfig.LIGHT_GRAY);
        leftCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        resultTable.addCell(leftCell);

        PdfPCell mil = createCell(list.get(1), UsaNewConfig.getImResultIconFont(bfChinese), true);
        mil.setHorizontalAlignment(Element.ALIGN_CENTER);
        mil.setBorder(Rectangle.NO_BORDER);
        // Second panel shows the report_im_mil icon scaled to 30 wide above the value for
        // im_rediness_Title_2.
        PdfPCell milBitmap = new PdfPCell(getImage(context, R.drawable.report_im_mil, UsaNewConfig.IM_RESULT_ICON_WIDTH));
        milBitmap.setHorizontalAlignment(Element.ALIGN_CENTER);
        milBitmap.setBorder(Rectangle.NO_BORDER);
        PdfPTable mt = new PdfPTable(1);
        mt.setHorizontalAlignment(Element.ALIGN_CENTER);
        mt.addCell(milBitmap);
        mt.addCell(mil);
        PdfPCell middleCell = new PdfPCell(mt);
        middleCell.setFixedHeight(UsaNewConfig.IM_RESULT_ICON_HEIGHT);
        middleCell.setBorder(Rectangle.RIGHT);
        middleCell.setBorderWidthRight(UsaNewConfig.SPACING);
        middleCell.setBorderColorRight(BaseColor.WHITE);
        middleCell.setBackgroundColor(UsaNewConfig.LIGHT_GRAY);
        middleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        middleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        resultTable.addCell(middleCell);

        PdfPCell mid = createCell(list.get(2), UsaNewConfig.getImResultIconFont(bfChinese), true);
        mid.setHorizontalAlignment(Element.ALIGN_CENTER);
        mid.setBorder(Rectangle.NO_BORDER);
        // Third panel shows the report_im_voltage icon above the value for im_rediness_Title_18.
        PdfPCell recoverBitmap = new PdfPCell(getImage(context, R.drawable.report_im_voltage, UsaNewConfig.IM_RESULT_ICON_WIDTH));
        recoverBitmap.setHorizontalAlignment(Element.ALIGN_CENTER);
        recoverBitmap.setBorder(Rectangle.NO_BORDER);
        PdfPTable recoverTable = new PdfPTable(1);
        recoverTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        recoverTable.addCell(recoverBitmap);
        recoverTable.addCell(mid);
        PdfPCell recoverCell = new PdfPCell(recoverTable);
        recoverCell.setFixedHeight(UsaNewConfig.IM_RESULT_ICON_HEIGHT);
        recoverCell.setBorder(Rectangle.RIGHT);
        recoverCell.setBorderWidthRight(UsaNewConfig.SPACING);
        recoverCell.setBorderColorRight(BaseColor.WHITE);
        recoverCell.setBackgroundColor(UsaNewConfig.LIGHT_GRAY);
        recoverCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        recoverCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        resultTable.addCell(recoverCell);

        // Last panel shows the value for im_rediness_Title_19 above its label and has no right
        // border because nothing follows it.
        PdfPCell rightText1 = createCell(list.get(3), UsaNewConfig.getImResultIconFont2(bfChinese), true);
        rightText1.setHorizontalAlignment(Element.ALIGN_CENTER);
        rightText1.setBorder(Rectangle.NO_BORDER);
        PdfPCell rightText2 = createCell(context.getString(R.string.im_rediness_Title_19), UsaNewConfig.getImResultIconFont(bfChinese), true);
        rightText2.setHorizontalAlignment(Element.ALIGN_CENTER);
        rightText2.setBorder(Rectangle.NO_BORDER);
        PdfPTable rightTextTable = new PdfPTable(1);
        rightTextTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        rightTextTable.addCell(rightText1);
        rightTextTable.addCell(rightText2);
        PdfPCell rightCell = new PdfPCell(rightTextTable);
        rightCell.setFixedHeight(UsaNewConfig.IM_RESULT_ICON_HEIGHT);
        rightCell.setBorder(Rectangle.NO_BORDER);
        rightCell.setBackgroundColor(UsaNewConfig.LIGHT_GRAY);
        rightCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        rightCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        resultTable.addCell(rightCell);
        document.add(resultTable);

        // ImDataType "134" adds a state column, which makes createImResultLine switch to its 5:1:1
        // weights.
        boolean isIMDIS = "134".equals(info.getImDataType());
        List<String> titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.im_readiness_title_monitor));
        if (isIMDIS) {
            titleList.add(context.getString(R.string.state));
        }
        titleList.add(context.getString(R.string.btn_value));
        // The header row uses the info title background; content rows below have no background.
        PdfPTable titleLine = createImResultLine(titleList, UsaNewConfig.getResultTitleFont(bfChinese), UsaNewConfig.INFO_TITLE_BG);
        document.add(titleLine);

        // The four monitors already shown in the summary panels are filtered out of the detail
        // list.
        ArrayList<BasicSystemStatusBean> systemStatusList = getTxtSystemStatusList(context, info.getSystemStatusListErr());

        for (BasicSystemStatusBean bean : systemStatusList) {
            List<String> lineList = new ArrayList<>();
            lineList.add(bean.getSystemName());
            if (isIMDIS) {
                lineList.add(bean.getSystemID());
            }
            lineList.add(bean.getSystemType());
            PdfPTable line = createImResultLine(lineList, UsaNewConfig.getResultContentFont(bfChinese), null);
            document.add(line);
        }
    }


    /**
     * Three texts get weights 5:1:1 and every other count gets two equal columns, so callers pass
     * either two or three texts.
     */
    private PdfPTable createImResultLine(List<String> lineData, Font font, BaseColor backgroundColor) {
        float[] weights;
        if (lineData.size() == 3) {
            weights = new float[]{5, 1, 1};
        } else {
            weights = new float[]{1, 1};
        }
        PdfPTable line = createResultLine(weights, lineData, font, backgroundColor);
        return line;
    }

    /**
     * UsaNew data-stream body: a black title bar, a header row, then one appendLine row per value,
     * with sub-item groups shown as a centred title followed by their own rows.
     */
    private void appendDataStream(Context context, DiagReportOrHistoryInfo info, int ifHasStandard) throws DocumentException {
        // The single-text appendLine form centres the title across the full width.
        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, context.getString(R.string.read_data_stream), UsaNewConfig.BLACK, new Font(bfChinese, 14, Font.BOLD, BaseColor.WHITE));
        //根据是否有标准值区分列
        float[] weights = null;
        // ifHasStandard == 1 adds the standard-range column; the weights and every row's cell
        // count follow the same choice.
        if (ifHasStandard == 1)
            weights = (new float[]{0.3f, 0.23f, 0.24f, 0.23f});
        else
            weights = (new float[]{0.4f, 0.4f, 0.2f});

        List<String> titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.tv_datastream_title));
        titleList.add(context.getString(R.string.tv_datastream_value));
        if (ifHasStandard == 1) {
            titleList.add(context.getString(R.string.tv_datastream_stand_range));
        }
        titleList.add(context.getString(R.string.tv_datastream_unit));
        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weights, titleList, UsaNewConfig.LIGHT_GRAY, UsaNewConfig.getResultTitleFont(bfChinese));

        Font fontDataStream;
        // The static conversion type is first set from the current setting, then reset per item
        // from unitType, which init read from the same source.
        BasicDataStreamBean.currconversionType = DiagnoseUtils.getUnitType(context);
        if (info.getDataStreamBeenList() != null && info.getDataStreamBeenList().size() > 0) {
            for (BasicDataStreamBean dataStream : info.getDataStreamBeenList()) {
                // Items that are BasicDataStreamWithSubItemBean get a title row plus one row per
                // sub-item; all others get one row each.
                if (dataStream instanceof BasicDataStreamWithSubItemBean) {
                    BasicDataStreamBean.currconversionType = unitType;
                    // Status "0" prints in dark gray and anything else, null included, prints in
                    // red.
                    if ("0".equalsIgnoreCase(dataStream.getValuestatus())) {
                        fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.DARK_GRAY);
                    } else {
                        fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.RED);
                    }
                    List<String> list = new ArrayList<>();
                    list.add(dataStream.getTranslation_title());
                    // A single-entry list with a single weight makes appendLine centre the title
                    // across the full width.
                    appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, new float[]{1}, list, null, fontDataStream);

                    // Each sub-item picks its own colour from its own status, independent of the
                    // parent's colour.
                    for (BasicDataStreamBean subItem : ((BasicDataStreamWithSubItemBean) dataStream).getArrSubItemDataStream()) {
                        if ("0".equalsIgnoreCase(subItem.getValuestatus())) {
                            fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.DARK_GRAY);
                        } else {
                            fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.RED);
                        }
                        List<String> cells = new ArrayList<>();
                        cells.add(subItem.getTranslation_title());
                        cells.add(subItem.value);
                        if (ifHasStandard == 1) {
                            cells.add(subItem.standardvalue);
                        }
                        cells.add(subItem.unit);
                        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weights, cells, null, fontDataStream);

                    }
                } else {
                    // Plain items print title, value, optional standard value and unit in one row.
                    BasicDataStreamBean.currconversionType = unitType;
                    if ("0".equalsIgnoreCase(dataStream.getValuestatus())) {
                        fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.DARK_GRAY);
                    } else {
                        fontDataStream = UsaNewConfig.getResultContentFont(bfChinese, BaseColor.RED);
                    }
                    List<String> cells = new ArrayList<>();
                    cells.add(dataStream.getTranslation_title());
                    cells.add(dataStream.value);
                    if (ifHasStandard == 1) {
                        cells.add(dataStream.standardvalue);
                    }
                    cells.add(dataStream.unit);
                    appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weights, cells, null, fontDataStream);
                }
            }
        }

        // Simple reports end with symptoms and notes; other reports add the remark only for type 0
        // with a non-empty remark.
        if (DiagnoseUtils.isSimpleReport(context)) {
            AddReportSymptoms(context, info);
            AddReportNotes(context, info);
        } else {
            if (!TextUtils.isEmpty(info.getStrRemark()) && info.getType() == 0) {
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.addCell(createCell(context.getString(R.string.diagloghistorydetail_remark) + info.getStrRemark(), font));
                document.add(table);
            }
        }
    }

    /**
     * Builds a system heading line: one colour-coded cell with bottom padding correction inside a
     * table at 94 percent width.
     */
    private PdfPTable createSystemTitleLine(String text, BaseColor color) {
        PdfPCell cell = createCell(text, UsaNewConfig.getResultContentFont(bfChinese, color), true);
        // THIRD_WIDTH_PERCENTAGE narrows the heading so it is inset from the 98 percent section
        // bars.
        PdfPTable table = cellToTable(cell, UsaNewConfig.THIRD_WIDTH_PERCENTAGE);
        return table;
    }

    /**
     * Builds one fault line at 90 percent width with weights 5:1: black description on the left,
     * colour-coded status on the right.
     */
    private PdfPTable createSystemContentLine(String text, String status, BaseColor color) {
        PdfPTable line = new PdfPTable(new float[]{5, 1});
        line.setWidthPercentage(90f);
        PdfPCell contentCell = createCell(text, UsaNewConfig.getResultContentFont(bfChinese, UsaNewConfig.BLACK), true);
        // The status cell is right-aligned and coloured with the group colour, red for faulty
        // systems and green for normal ones.
        PdfPCell statusCell = createCell(status, UsaNewConfig.getResultContentFont(bfChinese, color), true, null, Element.ALIGN_RIGHT, -1);
        line.addCell(contentCell);
        line.addCell(statusCell);
        return line;
    }

    /**
     * Casts the drawable to BitmapDrawable, so it only works for bitmap-backed resources and
     * throws ClassCastException for other drawable types.
     */
    public Bitmap getResBitmap(Context context, int resId) {
        return ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap();
    }

    public PdfPTable getImageTable(Bitmap bitmap, int screenWid) {
        return getImageTable(bitmap, screenWid, Element.ALIGN_CENTER);
    }

    /**
     * Scales the bitmap to exactly screenWid wide with its aspect ratio kept and returns it in a
     * borderless, vertically centred one-cell table.
     */
    public PdfPTable getImageTable(Bitmap bitmap, int screenWid, int hAlign) {

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // e.g. a 2000x40 bitmap with screenWid 1000 gives a factor of 2 and a 1000x20 image;
        // heights are truncated to whole points.
        float sc = (float) bmpWidth / screenWid;
        int width = (int) (bmpWidth / sc);
        int height = (int) (bmpHeight / sc);
        Image image = null;
        // The bitmap is re-encoded through BitmapUtils.toBytes because iText builds Images from
        // encoded bytes, not from Android bitmaps.
        byte[] bytes = BitmapUtils.toBytes(bitmap);
        try {
            image = Image.getInstance(bytes);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        image.setAlignment(Element.ALIGN_CENTER);
        image.scaleAbsolute(width, height);

        // Returning a table instead of the Image lets callers put it inside a PdfPCell like any
        // nested table.
        PdfPTable imgTable = new PdfPTable(1);
        PdfPCell imgCell = new PdfPCell(image);
        imgCell.setHorizontalAlignment(hAlign);
        imgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        imgCell.setBorder(Rectangle.NO_BORDER);
        imgTable.addCell(imgCell);
        return imgTable;
    }

    /**
     * Returns a new list without the four monitors that appendImResult shows in its summary
     * panels; the input list keeps all entries.
     */
    private ArrayList<BasicSystemStatusBean> getTxtSystemStatusList(Context context, ArrayList<BasicSystemStatusBean> list) {
        ArrayList<BasicSystemStatusBean> newList = new ArrayList<>();
        String diStr = context.getString(R.string.im_rediness_Title_1);
        String itStr = context.getString(R.string.im_rediness_Title_2);
        String dtmStr = context.getString(R.string.im_rediness_Title_18);
        String atStr = context.getString(R.string.im_rediness_Title_19);
        for (BasicSystemStatusBean bean : list) {
            String name = bean.getSystemName();
            // Names are matched exactly against the localized strings, so a different locale or
            // spelling keeps the entry in the list.
            if (!(diStr.equals(name) || itStr.equals(name) || dtmStr.equals(name) || atStr.equals(name))) {
                newList.add(bean);
            }
        }
        return newList;
    }

    /**
     * Collects the type values of the four summary monitors in the order Title_1, Title_2,
     * Title_18, Title_19.
     */
    private List<String> getImResultIconsTypes(Context context, ArrayList<BasicSystemStatusBean> list) {
        List<String> types = new ArrayList<>();
        String diStr = context.getString(R.string.im_rediness_Title_1);
        String itStr = context.getString(R.string.im_rediness_Title_2);
        String dtmStr = context.getString(R.string.im_rediness_Title_18);
        String atStr = context.getString(R.string.im_rediness_Title_19);
        String diType = "";
        String itType = "";
        String dtmType = "";
        String atType = "";
        // When a name appears more than once, the last match wins because each match overwrites
        // the earlier value.
        for (BasicSystemStatusBean bean : list) {
            String name = bean.getSystemName();
            if (diStr.equals(name)) {
                diType = bean.getSystemType();
            } else if (itStr.equals(name)) {
                itType = bean.getSystemType();
            } else if (dtmStr.equals(name)) {
                dtmType = bean.getSystemType();
            } else if (atStr.equals(name)) {
                atType = bean.getSystemType();
            }
        }
        // All four entries are always added, empty strings for monitors that were not found, which
        // keeps the index access in appendImResult in range.
        types.add(diType);
        types.add(itType);
        types.add(dtmType);
        types.add(atType);
        return types;
    }


    /**
     * Writes the faulty systems group, then the normal systems group, each under a two-part black
     * title bar with its system count.
     */
    private void appendSystemStatusForUsaNew(Context context, DiagReportOrHistoryInfo info) throws DocumentException {
        List<PdfPTable> errTables = getSystemStausContent(context, info.getSystemStatusListErr(), UsaNewConfig.SYSTEM_STATUS_CONTENT_ERR);
        // The count is the number of faulty systems, not of fault codes, e.g. three systems with
        // five codes in total show "(3)".
        int errCount = info.getSystemStatusListErr() == null ? 0 : info.getSystemStatusListErr().size();
        appendSystemStatusTitle(context.getString(R.string.tv_fault_errcode) + "(" + errCount + ")", context.getString(R.string.tv_status_abnormal));
        for (int i = 0; i < errTables.size(); i++) {
            PdfPTable table = errTables.get(i);
            // Only the last table of the error group gets SPACING after it, separating the two
            // groups.
            if (i == errTables.size() - 1) {
                table.setSpacingAfter(UsaNewConfig.SPACING);
            }
            document.add(table);
        }

        // Normal systems go through the same builder with the green content colour, so each still
        // gets a heading line and a line for any codes it carries.
        List<PdfPTable> normalTables = getSystemStausContent(context, info.getSystemStatusListNormal(), UsaNewConfig.SYSTEM_STATUS_CONTENT_NORMAL);
        int normalCount = info.getSystemStatusListNormal() == null ? 0 : info.getSystemStatusListNormal().size();
        appendSystemStatusTitle(context.getString(R.string.tv_fault_normalcode) + "(" + normalCount + ")", context.getString(R.string.tv_status_normal));
        for (PdfPTable table : normalTables) {
            document.add(table);
        }
    }


    /**
     * Turns each system into a heading table with its name and code count, followed by one line
     * per fault code; a null list yields an empty result.
     */
    private List<PdfPTable> getSystemStausContent(Context context, List<BasicSystemStatusBean> systemStatusListErr, BaseColor color) {
        List<PdfPTable> tables = new ArrayList<>();
        if (systemStatusListErr != null) {
            for (BasicSystemStatusBean systemStatusBean : systemStatusListErr) {
                ArrayList<BasicFaultCodeBean> contents = systemStatusBean.getSystemFaultCodeBean();
                String strSystemName = systemStatusBean.getSystemName();
                // The code count is passed as the format argument of reoort_error_number, e.g. two
                // codes give the system name plus the formatted "2".
                tables.add(createSystemTitleLine(strSystemName + " " + context.getString(R.string.reoort_error_number, contents.size()), color));

                for (int j = 0; j < contents.size(); j++) {
                    BasicFaultCodeBean faultCodeBean = contents.get(j);
                    // Lines are numbered from 1 and join title and context with a space, e.g.
                    // "1.P0100 text"; the status goes in the right column.
                    PdfPTable line = createSystemContentLine((j + 1) + "." + faultCodeBean.getTitle() + " " + faultCodeBean.getContext(), faultCodeBean.getStatus(), color);
                    tables.add(line);
                }
            }
        }
        return tables;
    }


    /**
     * Two-part title bar: two texts with equal weights land in appendLine's two-column branch,
     * left and right aligned.
     */
    private void appendSystemStatusTitle(String text1, String text2) throws DocumentException {
        appendSecondLine(new float[]{1, 1}, text1, text2);
    }

    /**
     * Varargs form that copies the texts into a list for the list overload.
     */
    private void appendSecondLine(float[] weights, String... text) throws DocumentException {
        List<String> list = new ArrayList<>();
        for (String t : text) {
            list.add(t);
        }
        appendSecondLine(weights, list);
    }

    /**
     * Black background with a 12pt white bold font at 98 percent width, the common style of these
     * section bars.
     */
    private void appendSecondLine(float[] weights, List<String> list) throws DocumentException {
        appendLine(UsaNewConfig.SECOND_WIDTH_PERCENTAGE, weights, list, UsaNewConfig.SYSTEM_STATUS_TITLE_BG, new Font(bfChinese, 12, Font.BOLD, BaseColor.WHITE));
    }


    /**
     * Builds one row at 98 percent width, one cell per text with bottom padding correction, an
     * optional background and SPACING left padding.
     */
    private PdfPTable createResultLine(float[] weights, List<String> list, Font font, BaseColor backgroundColor) {
        PdfPTable line = new PdfPTable(weights);
        line.setWidthPercentage(98);
        for (String s : list) {
            PdfPCell cell = createCell(s, font, true, backgroundColor);
            // The padding is set after createCell, so it replaces any left padding createCell
            // applied.
            cell.setPaddingLeft(UsaNewConfig.SPACING);
            line.addCell(cell);
        }
        return line;
    }

    /**
     * Wraps one cell into a full-width single-column table.
     */
    private PdfPTable cellToTable(PdfPCell cell) {
        return cellToTable(cell, 100);
    }

    /**
     * Lets a single cell be added to the document on its own at any width percentage.
     */
    public PdfPTable cellToTable(PdfPCell cell, float widthPercentage) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(widthPercentage);
        table.addCell(cell);
        return table;
    }

    /**
     * Returns a full-width table whose weights depend on the column count: 2 gives 3:4, 3 gives
     * 2:3:4, 4 gives 2:3:1:3 and 5 gives 2:1:2:1:3.
     */
    private PdfPTable createObdTable(int column) throws DocumentException {
        PdfPTable table = new PdfPTable(column);
        float[] weights = new float[]{1};
        switch (column) {
            case 2:
                weights = new float[]{3, 4};
                break;
            case 3:
                weights = new float[]{2, 3, 4};
                break;
            case 4:
                weights = new float[]{2, 3, 1, 3};
                break;
            case 5:
                weights = new float[]{2, 1, 2, 1, 3};
                break;
            // For any other column count the single default weight is kept, which only matches a
            // one-column table; setWidths throws DocumentException when the counts differ.
            default:
                break;
        }
        table.setWidths(weights);
        table.setWidthPercentage(100);
        return table;
    }


    /**
     * Writes a gray centred title bar, then one row holding leftCell and rightCell side by side.
     */
    private void appendInfoForUsaNew(String title, PdfPCell leftCell, PdfPCell rightCell) throws DocumentException {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(UsaNewConfig.SECOND_WIDTH_PERCENTAGE);
        table.addCell(createCell(title, new Font(bfChinese, 14, Font.BOLD, BaseColor.DARK_GRAY), true, UsaNewConfig.INFO_TITLE_BG, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE));
        document.add(table);
        // INFO_WIDTH_WEIGHTS has two entries, so the two cells fill exactly one row with a 2:3
        // width split.
        PdfPTable content = new PdfPTable(UsaNewConfig.INFO_WIDTH_WEIGHTS.length);
        content.setWidthPercentage(94);
        content.setWidths(UsaNewConfig.INFO_WIDTH_WEIGHTS);
        // 7pt spacing above and below sets the info block apart from the title bar and the next
        // section.
        content.setSpacingBefore(7f);
        content.setSpacingAfter(7f);
        content.addCell(leftCell);
        content.addCell(rightCell);
        document.add(content);
    }

    /**
     * 添加厂商信息，必须先调用Init
     */
    @androidx.annotation.NonNull
    private PdfPTable getFactoryInfoCell(Context context, DiagReportOrHistoryInfo info) {
        // Builds the classic shop facts as a single-column table of label-plus-value cells; empty
        // values are skipped except serial number and time, which are always printed.
        PdfPTable infoTable = new PdfPTable(1);
        if (!TextUtils.isEmpty(info.getStrShopName())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_repairplant) + info.getStrShopName(), font));
        }
        if (!TextUtils.isEmpty(info.getStrAddr())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_address) + info.getStrAddr(), font));
        }
        // Zip code and email need both hide flags off and a non-empty value.
        if (!DiagnoseUtils.isHideContactInfo(context) && !DiagnoseUtils.isHideFaxInfo() && !TextUtils.isEmpty(info.getStrZipCode())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_zipcode) + info.getStrZipCode(), font));
        }
        if (!TextUtils.isEmpty(info.getStrPhone())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_tel) + info.getStrPhone(), font));
        }
        if (!DiagnoseUtils.isHideContactInfo(context) && !DiagnoseUtils.isHideFaxInfo() && !TextUtils.isEmpty(info.getStrEmail())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_email) + info.getStrEmail(), font));
        }
        // The fax row only depends on the fax hide flag, not on the contact-info flag.
        if (!DiagnoseUtils.isHideFaxInfo() && !TextUtils.isEmpty(info.getStrFax())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_telmail) + info.getStrFax(), font));
        }
        // Serial number and diagnosis time are added unconditionally, even when empty.
        infoTable.addCell(createCell(context.getResources().getString(R.string.report_test_sn) + info.getStrSerialNo(), font));
        infoTable.addCell(createCell(context.getString(R.string.report_diagnose_time) + info.getStrTime(), font));
        if (!TextUtils.isEmpty(info.getStrTester())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_tester) + info.getStrTester(), font));
        }
        if (!TextUtils.isEmpty(info.getStrCustomer())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_customer) + info.getStrCustomer(), font));
        }
        return infoTable;
    }

    /**
     * 添加厂商信息，必须先调用Init
     */
    @androidx.annotation.NonNull
    private PdfPTable getFactoryInfoCellForUsaNew(Context context, DiagReportOrHistoryInfo info) {
        // UsaNew shop facts built with createInfoLine, which prints a bold label and a normal
        // value in the 11pt info font.
        PdfPTable infoTable = new PdfPTable(1);
        if (!TextUtils.isEmpty(info.getStrShopName())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_repairplant), info.getStrShopName()));
        }
        if (!TextUtils.isEmpty(info.getStrAddr())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_address), info.getStrAddr()));
        }
        // Zip code and email are only printed when fax info is not hidden and a fax number exists,
        // in addition to their own values being non-empty.
        if (!DiagnoseUtils.isHideFaxInfo()) {
            if (!TextUtils.isEmpty(info.getStrFax())) {
                // The zip row uses the 15pt body font through createCell rather than the info-line
                // style of the other rows.
                if (!TextUtils.isEmpty(info.getStrZipCode())) {
                    infoTable.addCell(createCell(context.getString(R.string.diagnose_report_zipcode) + info.getStrZipCode(), font));
                }
            }
        }
        if (!TextUtils.isEmpty(info.getStrPhone())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_tel), info.getStrPhone()));
        }
        if (!DiagnoseUtils.isHideFaxInfo()) {
            if (!TextUtils.isEmpty(info.getStrFax())) {
                if (!TextUtils.isEmpty(info.getStrEmail())) {
                    infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_email), info.getStrEmail()));
                }
            }
        }
        if (!DiagnoseUtils.isHideFaxInfo()) {
            if (!TextUtils.isEmpty(info.getStrFax())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_telmail), info.getStrFax()));
            }
        }
        // Serial number and diagnosis time are always printed in this layout too.
        infoTable.addCell(createInfoLine(context.getString(R.string.report_test_sn), info.getStrSerialNo()));
        infoTable.addCell(createInfoLine(context.getString(R.string.report_diagnose_time), info.getStrTime()));
        if (!TextUtils.isEmpty(info.getStrTester())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_tester), info.getStrTester()));
        }
        if (!TextUtils.isEmpty(info.getStrCustomer())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_customer), info.getStrCustomer()));
        }
        // The service fee is printed with " USD" appended to the stored text.
        if (!TextUtils.isEmpty(info.getStrServiceFee())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_service_fee), info.getStrServiceFee() + " USD"));
        }
        return infoTable;
    }

    /**
     * 添加车辆信息
     */
    @androidx.annotation.NonNull
    private PdfPTable getCarInfoCellForUsaNew(Context context, DiagReportOrHistoryInfo info) {
        // Type 4385 marks a history record: it changes the path label and adds a date row further
        // down.
        boolean isHistoryRecord = info.getType() == 4385;
        PdfPTable infoTable = new PdfPTable(1);
        if (!TextUtils.isEmpty(info.getDiagnoseReportPlatenumber())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_plate_number), info.getDiagnoseReportPlatenumber()));
        }
        if (DiagnoseUtils.isDomesticLayout(context)) {
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_make_txt), info.getStrcarType()));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_model_txt), info.getStrCarMode()));
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_year_txt), info.getStrCarYear()));
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_vin_txt), info.getStrCarVin()));
            }
        } else {
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_make_txt), info.getStrcarType()));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_model_txt), info.getStrCarMode()));
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_year_txt), info.getStrCarYear()));
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_vin_txt), info.getStrCarVin()));
            }
            if (!TextUtils.isEmpty(info.getStrEngineSize())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.report_engine_size), info.getStrEngineSize()));
            }
        }
        // The odometer row obeys the isShowODO setting read in init.
        if (isShowODO) {
            if (!TextUtils.isEmpty(info.getStrODO())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.Historical_records_mileage_txt), info.getStrODO()));
            }
        }
        // The software version row uses the 15pt body font instead of the info-line style.
        if (!TextUtils.isEmpty(info.getStrSoftVer())) {
            infoTable.addCell(createCell(context.getString(R.string.Historical_records_car_model_software_version_txt) + info.getStrSoftVer(), font));
        }
        if (!TextUtils.isEmpty(info.getStrPath())) {
            // History records label the path as the user operation path; other reports use the
            // test path label.
            infoTable.addCell(createInfoLine(context.getString(isHistoryRecord ? R.string.diagloghistorydetail_userOperatePath : R.string.diagnose_report_testpath), info.getStrPath()));
        }
        // The date row is added only for history records, even when the time text is empty.
        if (isHistoryRecord) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagnose_report_date), info.getStrTime()));
        }
        if (DiagnoseUtils.isShowExtraInfo(context)) {
            if (!TextUtils.isEmpty(info.getStrComment())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.comment), info.getStrComment()));
            }
            if (!TextUtils.isEmpty(info.getStrVehicleInfo())) {
                infoTable.addCell(createInfoLine(context.getString(R.string.vehicle_info), info.getStrVehicleInfo()));
            }
        }
        if (!TextUtils.isEmpty(info.getStrRemark())) {
            infoTable.addCell(createInfoLine(context.getString(R.string.diagloghistorydetail_remark), info.getStrRemark()));
        }
        return infoTable;
    }


    /**
     * 添加车辆信息，必须先调用Init
     */
    @androidx.annotation.NonNull
    private PdfPTable getCarInfoCell(Context context, DiagReportOrHistoryInfo info) {
        // Classic car facts as a single-column table of label-plus-value cells, with the domestic
        // layout and the other layout differing in which details appear and how mileage units are
        // chosen.
        PdfPTable infoTable = new PdfPTable(1);
        if (!TextUtils.isEmpty(info.getDiagnoseReportPlatenumber())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_plate_number) + info.getDiagnoseReportPlatenumber(), font));
        }
        if (DiagnoseUtils.isDomesticLayout(context)) {
            // The serial number row is gated on the car type being non-empty, not on the serial
            // number itself.
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createCell(context.getString(R.string.sn) + ":" + info.getStrSerialNo(), font));
            }
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_make_txt) + info.getStrcarType(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_model_txt) + info.getStrCarMode(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_year_txt) + info.getStrCarYear(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_vin_txt) + info.getStrCarVin(), font));
            }
            if (!TextUtils.isEmpty(info.getMileage())) {
                // The unit comes from the "Measuresion" preference with default 1.
                int volumeID = PreferenceHelper.getInstance(context).getInt("Measuresion", 1);
                // Domestic layout treats any non-zero value as miles, e.g. 1 or 2 both give "
                // Miles" and only 0 gives " KM".
                infoTable.addCell(createCell(context.getString(R.string.mileage) + info.getMileage() + "" + (volumeID != 0 ? " Miles" : " KM"), font));
            }
            if (!TextUtils.isEmpty(info.getStrTime())) {
                infoTable.addCell(createCell(context.getString(R.string.report_diagnose_time) + info.getStrTime(), font));
            }
        } else {
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createCell(context.getString(R.string.sn) + ":" + info.getStrSerialNo(), font));
            }
            if (!TextUtils.isEmpty(info.getStrcarType())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_make_txt) + info.getStrcarType(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarMode())) {
                if (!DiagnoseUtils.isHideCarDetails(context))
                    infoTable.addCell(createCell(context.getString(R.string.Historical_records_model_txt) + info.getStrCarMode(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarYear())) {
                if (!DiagnoseUtils.isHideCarDetails(context))
                    infoTable.addCell(createCell(context.getString(R.string.Historical_records_year_txt) + info.getStrCarYear(), font));
            }
            if (!TextUtils.isEmpty(info.getStrCarVin())) {
                infoTable.addCell(createCell(context.getString(R.string.Historical_records_vin_txt) + info.getStrCarVin(), font));
            }
            if (!TextUtils.isEmpty(info.getStrEngineSize())) {
                infoTable.addCell(createCell(context.getString(R.string.report_engine_size) + info.getStrEngineSize(), font));
            }
            if (!TextUtils.isEmpty(info.getMileage())) {
                // Same preference and default as in the domestic branch.
                int volumeID = PreferenceHelper.getInstance(context).getInt("Measuresion", 1);
                // Here only exactly 1 gives " Miles"; 0 or 2 give " KM", so the two branches
                // disagree only for values other than 0 and 1.
                infoTable.addCell(createCell(context.getString(R.string.mileage) + info.getMileage() + "" + (volumeID == 1 ? " Miles" : " KM"), font));
            }
            if (!TextUtils.isEmpty(info.getStrTime())) {
                infoTable.addCell(createCell(context.getString(R.string.report_diagnose_time) + info.getStrTime(), font));
            }
        }
        if (!TextUtils.isEmpty(info.getStrSoftVer())) {
            infoTable.addCell(createCell(context.getString(R.string.Historical_records_car_model_software_version_txt) + info.getStrSoftVer(), font));
        }
        if (!TextUtils.isEmpty(info.getStrPath())) {
            infoTable.addCell(createCell(context.getString(R.string.diagnose_report_testpath) + info.getStrPath(), font));
        }
        if (DiagnoseUtils.isShowExtraInfo(context)) {
            if (!TextUtils.isEmpty(info.getStrComment())) {
                infoTable.addCell(createCell(context.getString(R.string.comment) + info.getStrComment(), font));
            }
            if (!TextUtils.isEmpty(info.getStrVehicleInfo())) {
                infoTable.addCell(createCell(context.getString(R.string.vehicle_info) + info.getStrVehicleInfo(), font));
            }

        }
        if (!TextUtils.isEmpty(info.getStrRemark())) {
            infoTable.addCell(createCell(context.getString(R.string.diagloghistorydetail_remark) + info.getStrRemark(), font));
        }

        return infoTable;
    }

    /**
     * Builds the classic error tables: per faulty system a heading with its code count, then one
     * 2:1 red row per code with the description and the status.
     */
    @androidx.annotation.NonNull
    private List<PdfPTable> getErrTableList(Context context, DiagReportOrHistoryInfo pdfSaveInfo) throws DocumentException {
        List<PdfPTable> tables = new ArrayList<>();
        if (pdfSaveInfo.getSystemStatusListErr() != null) {
            for (BasicSystemStatusBean systemStatusBean : pdfSaveInfo.getSystemStatusListErr()) {
                // The count is 0 when the system's code list is null, so the heading can still be
                // formatted.
                int faultCount = systemStatusBean.getSystemFaultCodeBean() != null ? systemStatusBean.getSystemFaultCodeBean().size() : 0;
                PdfPTable titleTable = new PdfPTable(1);
                titleTable.setWidthPercentage(100);
                // Uses createColumnCell, so the heading row has a fixed 30pt height and the shared
                // cell field is overwritten.
                titleTable.addCell(createColumnCell(systemStatusBean.getSystemName() + " " + context.getString(R.string.reoort_error_number, faultCount), font));
                tables.add(titleTable);
                // This loop reads the code list's size directly, so it needs a non-null list.
                for (int j = 0; j < systemStatusBean.getSystemFaultCodeBean().size(); j++) {
                    PdfPTable lineTable = new PdfPTable(2);
                    lineTable.setWidths(new float[]{2, 1});
                    lineTable.setWidthPercentage(100);
                    BasicFaultCodeBean faultCodeBean = systemStatusBean.getSystemFaultCodeBean().get(j);
                    // Codes are numbered from 1 and both cells use the red font with bottom
                    // padding correction.
                    lineTable.addCell(createCell((j + 1) + "." + faultCodeBean.getTitle() + " " + faultCodeBean.getContext(), font_red, true));
                    lineTable.addCell(createCell(faultCodeBean.getStatus(), font_red, true));
                    tables.add(lineTable);
                }
            }
        }
        return tables;
    }

    /**
     * Returns one numbered cell per normal system, e.g. "1.Engine", "2.ABS"; an empty or null list
     * gives an empty result, which the caller checks before writing a heading.
     */
    @androidx.annotation.NonNull
    private List<PdfPCell> getNormalCellList(Context context, DiagReportOrHistoryInfo pdfSaveInfo) {
        List<PdfPCell> cells = new ArrayList<>();
        if (pdfSaveInfo.getSystemStatusListNormal() != null && !pdfSaveInfo.getSystemStatusListNormal().isEmpty()) {
            for (int i = 0; i < pdfSaveInfo.getSystemStatusListNormal().size(); i++) {
                BasicSystemStatusBean systemStatusBean = pdfSaveInfo.getSystemStatusListNormal().get(i);
                // Numbering starts at 1 and follows list order.
                cells.add(createCell((i + 1) + "." + systemStatusBean.getSystemName(), font, true));
            }
        }
        return cells;
    }


    /**
     * One info row: the label in a bold 11pt chunk and the value in a normal 11pt chunk, separated
     * by a space.
     */
    private PdfPCell createInfoLine(String title, String info) {
        Font titleFont = UsaNewConfig.getInfoLineFont(bfChinese, Font.BOLD);
        Font infoFont = UsaNewConfig.getInfoLineFont(bfChinese, Font.NORMAL);
        Paragraph content = new Paragraph();
        content.add(new Chunk(title, titleFont));
        // A null value is printed as the text "null" because it is concatenated into the chunk.
        content.add(new Chunk(" " + info, infoFont));
        PdfPCell line = new PdfPCell(content);
        line.setBorder(Rectangle.NO_BORDER);
        // Bottom padding follows the 11pt info font, which adds 4.4pt.
        return correctCell(line, infoFont.getSize());
    }


    /**
     * Variant that falls back to the transparent placeholder when the image cannot be loaded.
     */
    @androidx.annotation.NonNull
    private PdfPCell getImgCellForUsaNew(Context context, String imgPath, int imgSize) {
        return getImgCellForUsaNew(context, imgPath, imgSize, null);
    }

    /**
     * Loads the image subsampled to about imgSize, scales it to exactly imgSize wide in
     * getImageTable, and wraps it in a borderless cell.
     */
    @androidx.annotation.NonNull
    private PdfPCell getImgCellForUsaNew(Context context, String imgPath, int imgSize, Bitmap defaultBmp) {
        // An empty path, a missing file or a failed decode all yield defaultBmp, or the
        // transparent drawable when defaultBmp is null.
        Bitmap bmp = getLogoBitmap(context, imgPath, imgSize, defaultBmp);
        PdfPCell imgCell = new PdfPCell(getImageTable(bmp, imgSize));
        imgCell.setBorder(Rectangle.NO_BORDER);
        imgCell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        imgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return imgCell;
    }

    /**
     * Layout constants and font factories for the UsaNew report; it only has static members and a
     * private constructor, so it is never instantiated.
     */
    public static class UsaNewConfig {
        //main line percentage
        public static final float MAIN_WIDTH_PERCENTAGE = 100;
        /**
         * Width percentages nest from 100 to 98, 94 and 90, so lower-level blocks appear inset
         * under the section bars.
         */
        public static final float SECOND_WIDTH_PERCENTAGE = 98;
        public static final float THIRD_WIDTH_PERCENTAGE = 94;
        public static final float FORTH_WIDTH_PERCENTAGE = 90;
        /**
         * Used as the gap between summary panels, the left padding of result cells and the space
         * after the error group.
         */
        public static final float SPACING = 5;

        //colors
        public static final BaseColor GREEN = new BaseColor(20, 98, 86);
        /**
         * Used as the background of summary panels, header rows and info title bars.
         */
        public static final BaseColor LIGHT_GRAY = new BaseColor(220, 220, 220);
        public static final BaseColor BLACK = new BaseColor(30, 30, 30);

        //info
        public static final int[] INFO_WIDTH_WEIGHTS = {2, 3};
        /**
         * Info title bars share the light-gray colour.
         */
        public static final BaseColor INFO_TITLE_BG = LIGHT_GRAY;
        /**
         * Not referenced elsewhere in this class.
         */
        public static final int REPORT_TITLE_MIDDLE_WIDTH = 240;


        //ImResult
        public static final BaseColor IM_RESULT_TITLE_BG = BLACK;
        /**
         * Width in points that getImage scales the readiness icons to.
         */
        public static final int IM_RESULT_ICON_WIDTH = 30;
        /**
         * Fixed height of each summary panel, keeping all four panels equal in height.
         */
        public static final int IM_RESULT_ICON_HEIGHT = 60;

        //SystemStatus
        public static final BaseColor SYSTEM_STATUS_TITLE_BG = IM_RESULT_TITLE_BG;
        /**
         * Red for faulty systems and the green constant for normal ones, used for both heading and
         * status text.
         */
        public static final BaseColor SYSTEM_STATUS_CONTENT_ERR = BaseColor.RED;
        public static final BaseColor SYSTEM_STATUS_CONTENT_NORMAL = GREEN;

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private UsaNewConfig() {
        }

        /**
         * Each call builds a new Font, so a caller changing its font does not affect other
         * callers.
         */
        public static Font getImResultIconFont(BaseFont font) {
            return new Font(font, 12, Font.BOLD, BaseColor.GRAY);
        }

        public static Font getImResultIconFont2(BaseFont font) {
            return new Font(font, 14, Font.BOLD, BaseColor.DARK_GRAY);
        }

        /**
         * 11pt dark-gray info font; the caller picks the style, bold for labels and normal for
         * values.
         */
        public static Font getInfoLineFont(BaseFont font, int style) {
            return new Font(font, 11, style, BaseColor.DARK_GRAY);
        }

        public static Font getResultTitleFont(BaseFont font) {
            return new Font(font, 12, Font.BOLD, BaseColor.DARK_GRAY);
        }

        /**
         * Default content colour is dark gray.
         */
        public static Font getResultContentFont(BaseFont font) {
            return getResultContentFont(font, BaseColor.DARK_GRAY);
        }

        /**
         * Colour-coded 11pt content font used for data-stream rows and system lines.
         */
        public static Font getResultContentFont(BaseFont font, BaseColor color) {
            return new Font(font, 11, Font.NORMAL, color);
        }

        /**
         * Target widths for the car image and the shop logo in the UsaNew info blocks, used for
         * both subsampling and final scaling.
         */
        public static final int CAR_IMG_SIZE = 160;
        public static final int FACTORY_IMG_SIZE = 110;


    }


}
