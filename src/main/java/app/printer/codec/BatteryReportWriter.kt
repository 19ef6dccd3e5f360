/*
 * Builds a battery test report as a PDF with iText and writes it to a file. generatePdf drives the
 * whole run: loadFonts creates the base font, the coloured Font variants and an A4 Document, and
 * createWriter attaches a PdfWriter to the output file. The section builders then add the header,
 * dividers, test results and value table in page order before the document is closed. They share
 * the document and scratch table and cell fields, and every text cell goes through a chain of
 * helpers that ends in createBorderedCell or createLabelCell. loadFonts must succeed before any
 * builder or cell helper runs, because the fonts are lateinit and the document starts null.
 */
package app.printer.codec

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import com.renvenix.baselib.R
import com.itextpdf.text.BadElementException
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.evtavo.baselib.bean.BatteryResult
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

class BatteryReportWriter() {
    /**
     * Does two things at once: cells built through createBorderedCell or createLabelCell switch to
     * right-to-left run direction, and addHeader writes a different subject into the PDF metadata.
     */
    private var isArab = false
    private var isSpecialFont: Boolean = false
    /**
     * Scratch slots shared by the section builders and createLabelCell. Each builder assigns a
     * fresh table or cell before using it, so no value read from them carries over between
     * sections.
     */
    private lateinit var table: PdfPTable
    private lateinit var cell: PdfPCell
    private lateinit var font: Font
    private lateinit var titleFont: Font
    private lateinit var mainTitleFont: Font
    private lateinit var boldFont: Font
    private lateinit var whiteFont: Font
    private lateinit var redFont: Font
    private lateinit var grayFont: Font
    private lateinit var blueFont: Font
    /**
     * The single base font behind every Font below, so all text in the report is drawn with the
     * font loaded in loadFonts.
     */
    private lateinit var baseFontChinese: BaseFont
    private var bmpImage: Bitmap? = null
    private lateinit var rectPageSize: Rectangle
    /**
     * Stays null until loadFonts succeeds. The section builders dereference it with !!, so they
     * may only run after that.
     */
    private var document: Document? = null


    //Set font
    private var fontName: String = ""
    /**
     * Sizes are in points. Body text and section titles share 15pt and differ only by bold style,
     * while the main heading uses 20pt.
     */
    private var fontSize: Float = 15F
    private var fontTitleSize: Float = 15F
    private var fontMainTitleSize: Float = 20F
    private var transparency2: Float = 0.92F
    private var transparency: Float = 0.96F




    @SuppressLint("ResourceType")
    fun loadFonts(context: Context): Boolean {
        // The string resolved from this resource id is passed to createFont as the font name, so
        // it must name a font that iText can open.
        fontName = context.resources.getString(R.raw.droidsansfallback)

        try {
            // IDENTITY_H selects Unicode horizontal encoding, so non-Latin text such as Chinese
            // can be drawn with this font.
            baseFontChinese = BaseFont.createFont(
                fontName,
                BaseFont.IDENTITY_H,
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("XEE", "err1:$e")
            return false
        }
        rectPageSize = Rectangle(PageSize.A4)
        // A4 with 20pt margins on every side. A new Document is made on each call, so each
        // generatePdf run starts from an empty one.
        document = Document(rectPageSize, 20F, 20F, 20F, 20F)
        font = Font(baseFontChinese, fontSize, Font.NORMAL).apply { color = BaseColor.BLACK }
        boldFont = Font(baseFontChinese, fontSize, Font.BOLD).apply { color = BaseColor.BLACK }
        titleFont = Font(baseFontChinese, fontTitleSize, Font.BOLD).apply { color = BaseColor.BLACK }
        mainTitleFont =
            Font(baseFontChinese, fontMainTitleSize, Font.BOLD).apply { color = BaseColor.BLACK }
        redFont = Font(baseFontChinese, fontSize, Font.NORMAL).apply { color = BaseColor.RED }
        whiteFont = Font(baseFontChinese, fontSize, Font.BOLDITALIC).apply { color = BaseColor.WHITE }
        grayFont = Font(baseFontChinese, fontSize, Font.NORMAL).apply { color = BaseColor.GRAY }
        blueFont = Font(baseFontChinese, fontSize, Font.BOLD).apply { color = BaseColor.BLUE }

        return true
    }


    /**
     * create writer(创建输出源)
     */
    private fun createWriter(fileName: String) {
        // Binds the current document to a new stream at fileName, which truncates any existing
        // file. It must run before document.open so the content goes to that file.
        PdfWriter.getInstance(document, FileOutputStream(fileName))
    }

    fun toPngBytes(bitmap: Bitmap): ByteArray {
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        return bos.toByteArray()
    }

    fun applyCellPadding(cell: PdfPCell, size: Float): PdfPCell {
        cell.apply {
            // Bottom padding scales with the font, so a 15pt font gets 6pt of padding. The same
            // cell object is changed and returned.
            paddingBottom = size * 0.40f
        }
        return cell
    }

    private fun addBatteryTable(context: Context, result: BatteryResult?) {
        table = PdfPTable(1)
        table.widthPercentage = 100f
        document!!.add(table)

        // This one-row borderless table, holding a fixed 15pt empty cell, acts as vertical spacing
        // before the data table.
        table = PdfPTable(1)
        table.widthPercentage = 100f
        cell = PdfPCell(Paragraph("", font))
        cell.border = 0
        cell.fixedHeight = 15f
        table.addCell(cell)
        document!!.add(table)
        // Three columns with relative widths 0.4, 0.4 and 0.2, that is 40%, 40% and 20% of the
        // table width, for label, value and unit.
        table = PdfPTable(3)
        table.widthPercentage = 100f
        val columnWidths = floatArrayOf(0.4f, 0.4f, 0.2f)
        table.setWidths(columnWidths)
        table.addCell(createLabelCell(context.getString(R.string.tv_datastream_title).toString(), titleFont))
        table.addCell(createCenteredCell(context.getString(R.string.tv_datastream_value).toString(), titleFont))
        table.addCell(createCenteredCell(context.getString(R.string.tv_datastream_unit).toString(), titleFont))
        // A null result leaves only the header row. Each field adds its row of three cells only
        // when it is non-empty, so the order of these blocks is the row order.
        result?.let {
            if (!it.soc.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_soc).toString(), font))
                table.addCell(createCenteredCell("" + it.soc, font))
                table.addCell(createCenteredCell("%", font))
            }
            if (!it.voltage.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_voltage).toString(), font))
                table.addCell(createCenteredCell("" + it.voltage, font))
                table.addCell(createCenteredCell("V", font))
            }
            if (!it.soh.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_soh).toString(), font))
                table.addCell(createCenteredCell("" + it.soh, font))
                table.addCell(createCenteredCell("%", font))
            }
            if (!it.cca.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_cca).toString(), font))
                table.addCell(createCenteredCell("" + it.cca, font))
                // CCA rows take their unit text from the result itself rather than a fixed symbol.
                table.addCell(createCenteredCell(it.unit, font))
            }
            if (!it.standard.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_input_standard).toString(), font))
                table.addCell(createCenteredCell("" + it.standard, font))
                table.addCell(createCenteredCell("", font))
            }
            if (!it.inputCCA.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_input_cca).toString(), font))
                table.addCell(createCenteredCell("" + it.inputCCA, font))
                table.addCell(createCenteredCell(it.unit, font))
            }
            if (!it.resistance.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.tip_resistance).toString(), font))
                table.addCell(createCenteredCell("" + it.resistance, font))
                table.addCell(createCenteredCell("mΩ", font))
            }
            if (!it.startTime.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.start_time).toString(), font))
                table.addCell(createCenteredCell("" + it.startTime, font))
                table.addCell(createCenteredCell("ms", font))
            }
            if (!it.startVoltage.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.start_voltage).toString(), font))
                table.addCell(createCenteredCell("" + it.startVoltage, font))
                table.addCell(
                    createCenteredCell(
                        if (it.startVoltage.toDouble() < 9.6) context.getString(R.string.start_v_low) else context.getString(
                            R.string.start_v_normal
                        ), font)
                )
            }
            if (!it.onLoadVoltage.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.on_load_voltage).toString(), font))
                table.addCell(createCenteredCell("" + it.onLoadVoltage, font))
                table.addCell(createCenteredCell("V", font))
            }
            if (!it.noLoadVoltage.isNullOrEmpty()) {
                table.addCell(createVerticalCenterCell(context.getString(R.string.no_load_voltage).toString(), font))
                table.addCell(createCenteredCell("" + it.noLoadVoltage, font))
                table.addCell(
                    createCenteredCell(
                        when (it.noLoadVoltageState) {
                            -1 -> context.getString(R.string.v_low_voltage)
                            1 -> context.getString(R.string.v_high_voltage)
                            else -> context.getString(R.string.v_normal)
                        }, font
                    )
                )
            }
        }
        // The filled table becomes a single cell with a light gray border and 20pt bottom padding,
        // which frames all rows in one box.
        cell = PdfPCell(table)
        cell.borderColor = BaseColor.LIGHT_GRAY
        cell.paddingBottom = 20f
        // This local shadows the table field, which still holds the data table.
        val table = PdfPTable(1)
        table.widthPercentage = 100f
        table.addCell(cell)
        document!!.add(table)
    }

    private fun addTestResultSection(context: Context, result: BatteryResult) {
        //diagnosis report test result start
        table = PdfPTable(1)
        table.widthPercentage = 100f
        val title = context.getString(R.string.report_test_result)
        table.addCell(createCenteredCell(title, titleFont))
        table = PdfPTable(1)
        table.widthPercentage = 100f
        val subTable = PdfPTable(1)
        // The first line is always the diagnosis time, formatted from testTime. The following
        // lines appear only for non-empty fields.
        subTable.addCell(createTextCell(context.getString(R.string.report_diagnose_time) + " " + CommonUtils.formatDateTime(result.testTime), font))
        if (!TextUtils.isEmpty(result.state)) {
            // "0" through "4" pick the first five state texts, and any other non-empty value falls
            // through to the sixth.
            val state = when (result.state) {
                "0" -> R.string.tip_battery_state1
                "1" -> R.string.tip_battery_state2
                "2" -> R.string.tip_battery_state3
                "3" -> R.string.tip_battery_state4
                "4" -> R.string.tip_battery_state5
                else -> R.string.tip_battery_state6
            }
            subTable.addCell(
                createTextCell(
                    context.getString(R.string.key_state).toString() + ": " + context.getString(
                        state
                    ), font
                )
            )
        }
        if (!TextUtils.isEmpty(result.ripple)) {
            subTable.addCell(
                createTextCell(
                    context.getString(R.string.diode_ripple_value)
                        .toString() + ": " + if (result.rippleState) String.format(
                        context.getString(R.string.ripple_voltage),
                        result.ripple
                    ) else String.format(context.getString(R.string.ripple_voltage_error), result.ripple),
                    if (result.rippleState) font else redFont
                )
            )
        }
        if (!TextUtils.isEmpty(result.startVoltage)) {
            subTable.addCell(
                createTextCell(
                    context.getString(R.string.key_state).toString() + ": " + if (result.startVoltage.toDouble() < 9.6) context.getString(
                        R.string.start_voltage_low
                    ) else context.getString(
                        R.string.start_voltage_normal
                    ),
                    if (result.startVoltage.toDouble() < 9.6) redFont else font
                )
            )
        }
        cell = PdfPCell(subTable)
        // The sub-table sits borderless inside the outer table, so its lines read as a plain list.
        cell.border = 0
        table.addCell(cell)
        document!!.add(table)
    }

    private fun addHeader(context: Context) {
        // Only the PDF metadata subject differs here. Nothing visible on the page depends on this
        // branch.
        if (isArab) document!!.addSubject("Arabic") else document!!.addSubject("Contoso")
        var paragraph = Paragraph()
        paragraph.alignment = Element.ALIGN_CENTER
        paragraph.add(Chunk("Report", mainTitleFont))
        paragraph.spacingBefore = 5f
        paragraph.spacingAfter = 5f
        document!!.add(paragraph)
        paragraph = Paragraph()
        paragraph.alignment = Element.ALIGN_CENTER
        // The source line mixes fonts, with localized words in the normal font around the red
        // brand name. The added spaces keep the chunks from running together.
        paragraph.add(Chunk(context.getString(R.string.report_from) + " ", font))
        paragraph.add(Chunk("ACMETEST", redFont))
        paragraph.add(Chunk(" " + context.getString(R.string.report_offer), font))
        document!!.add(paragraph)
    }


    private fun loadBitmap(context: Context, resId: Int): Bitmap {
        // 根据资源id加载bitmap图片
        val drawable = context.resources.getDrawable(resId) as BitmapDrawable
        return drawable.bitmap
    }


    fun generatePdf(context: Context, fileName: String, info: BatteryResult): Boolean {
        // Initialize fonts and layout parameters
        if (!loadFonts(context)) return false

        // Create a writer for the outputstream
        createWriter(fileName)
        // Exceptions from createWriter or open happen outside the try below, so they reach the
        // caller instead of becoming false.
        document?.open()

        try {
            // Add header with title and source line
            addHeader(context)
            addDividerLine(context)

            // diagnosis report test result start
            addTestResultSection(context, info)
            addDividerLine(context)
            // Add battery information table
            addBatteryTable(context, info)

        } catch (e: Exception) {
            // Any failure while adding content, such as an unparsable voltage, ends in false, and
            // the finally block still closes the document.
            return false
        } finally {
            // Closing finishes the PDF and, through the writer, its output stream.
            document?.close()
        }
        return true
    }

    /**
     * The short helpers below all end in createBorderedCell and fill in defaults: no padding, no
     * background, no border, and -1 for any alignment they do not set.
     */
    fun createTextCell(text: String?, font: Font?): PdfPCell? {
        return createColoredCell(text, font, false, null)
    }


    fun createScaledTextCell(text: String?, font: Font?, pad: Boolean): PdfPCell? {
        return createColoredCell(text, font, pad, null)
    }

    fun createColoredCell(text: String?, font: Font?, pad: Boolean, color: BaseColor?): PdfPCell? {
        return createBorderedCell(text, font!!, pad, color, null, -1, -1)
    }

    fun createAlignedCell(text: String?, font: Font?, pad: Boolean, color: BaseColor?, hAlign: Int, vAlign: Int): PdfPCell? {
        return createBorderedCell(text, font!!, pad, color, null, hAlign, vAlign)
    }

    fun createBorderedCell(text: String?, font: Font, pad: Boolean, color: BaseColor?, borderColor: BaseColor?, hAlign: Int, vAlign: Int): PdfPCell? {
        var cell = PdfPCell(Paragraph(text, font))
        // A null border colour removes every border. A colour keeps iText's default borders and
        // only recolours them.
        if (borderColor == null) {
            cell.border = 0
        } else {
            cell.borderColor = borderColor
        }
        if (isArab) {
            cell.runDirection = PdfWriter.RUN_DIRECTION_RTL
        }
        if (pad) {
            cell = applyCellPadding(cell, font.size)
        }
        if (color != null) {
            cell.backgroundColor = color
        }
        // -1 means leave iText's default alignment in place. Any other value is applied as an
        // iText alignment constant.
        if (hAlign > -1) {
            cell.horizontalAlignment = hAlign
        }
        if (vAlign > -1) {
            cell.verticalAlignment = vAlign
        }
        return cell
    }

    fun createLabelCell(text: String, font: Font?): PdfPCell? {
        // Unlike the other helpers, this one also stores the cell in the shared cell field. It
        // appends a trailing space to the text and fixes the row height at 30pt.
        cell = PdfPCell(Paragraph("$text ", font))
        cell.apply {
            border = 0
            horizontalAlignment = Element.ALIGN_LEFT
            verticalAlignment = Element.ALIGN_MIDDLE
            fixedHeight = 30f

            if (isArab) {
                runDirection = PdfWriter.RUN_DIRECTION_RTL // RTL for Arabic
            }
        }
        return cell
    }


    fun createCenteredCell(text: String?, font: Font?): PdfPCell? {
        return createAlignedCell(text, font, false, null, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE)
    }

    fun createLightGrayBorderCell(text: String?, font: Font?): PdfPCell? {
        // This is the only helper that keeps borders, coloured light gray, with the text
        // vertically centred.
        return createBorderedCell(text, font!!, false, null, BaseColor.LIGHT_GRAY, -1, Element.ALIGN_MIDDLE)
    }

    fun createVerticalCenterCell(text: String?, font: Font?): PdfPCell? {
        return createAlignedCell(text, font, false, null, -1, Element.ALIGN_MIDDLE)
    }
    fun createImageTable(img: Bitmap, screenWidth: Int): PdfPTable? {
        return createAlignedImageTable(img, screenWidth, Element.ALIGN_CENTER)
    }
    fun createAlignedImageTable(img: Bitmap, screenWidth: Int, alignment: Int): PdfPTable? {
        val origW = img.width
        val origH = img.height
        // The factor maps the bitmap width onto screenWidth, so the width comes out at screenWidth
        // and the height keeps the aspect ratio. For example, a 2000x40 bitmap with screenWidth
        // 1000 gives a factor of 2.0 and a size of 1000x20.
        val scaleFactor = origW.toFloat() / screenWidth
        val scaledWidth = (origW / scaleFactor).toInt()
        val scaledHeight = (origH / scaleFactor).toInt()

        // Convert bitmap to PNG bytes
        val pngBytes = toPngBytes(img)

        // Wrap the PNG bytes in an iText Image
        val image = try {
            // iText decodes the PNG bytes into its own Image. If that fails, the stack trace is
            // printed and null results.
            Image.getInstance(pngBytes)
        } catch (e: BadElementException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        image!!.alignment = Image.ALIGN_CENTER
        image.scaleAbsolute(scaledWidth.toFloat(), scaledHeight.toFloat())

        // Wrap into a table with one cell
        val table = PdfPTable(1)
        val cel = PdfPCell(image).apply {
            // The alignment argument places the image within its cell, while the image's own
            // alignment stays centred.
            horizontalAlignment = alignment
            verticalAlignment = Element.ALIGN_MIDDLE
            border = 0
        }
        table.addCell(cel)
        return table
    }
    private fun addDividerLine(context: Context) {
        // The divider bitmap is reloaded on each call and kept in bmpImage.
        bmpImage = loadBitmap(context, R.drawable.report_line)
        bmpImage?.let {
            table = PdfPTable(1)
            table.widthPercentage = 100f
            // The line image is scaled to 1000 units wide inside a nested table, which sits in a
            // borderless cell fixed at 20pt high.
            cell = PdfPCell(createImageTable(it, 1000))
            cell.border = 0
            cell.fixedHeight = 20f
            cell.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(cell)
            document!!.add(table)
        }
    }

}
