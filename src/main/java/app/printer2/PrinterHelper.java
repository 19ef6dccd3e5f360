/*
 * Turns screen content into printable bitmaps and sends them to a network printer over a TCP
 * socket on port 7001. The create methods draw fixed-layout headers, titles, signature blocks or
 * wrapped text onto white bitmaps PRINT_WIDTH pixels wide, concatBitmaps stacks two of them
 * vertically, and scaleToPrintWidth, cropCenter and binarize prepare images. printViaWifi or
 * printToIp then stream a bitmap as 24-dot bands and return a status byte or ERROR.
 * showStatusMessage turns that code into a toast on the main thread. All socket, stream, status
 * and bitmap fields are static and shared, so concurrent print calls overwrite each other's
 * connection and result.
 */
package app.printer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zenmeno.core.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 打印类
 */
public class PrinterHelper
{
    //打印机IP地址
    private static int serverAddress;
    //打印机端口号
    public static final int PORT = 7001;
    //Socket
    private static Socket socket;
    //Socket输出流
    private static DataOutputStream output;
    //Socket输入流
    private static DataInputStream input;
    //状态码
    private static int status;
    //成功
    public static final int STATUS_SUCCESS = 0;
    //卡纸
    public static final int STATUS_JAM = 1;
    //接近缺纸
    public static final int STATUS_NEAR_END = 2;
    //缺纸
    public static final int STATUS_NO_PAPER = 4;
    //电磁阀故障
    public static final int STATUS_ACTUATOR_FAULT = 8;

    //TP高温故障
    public static final int STATUS_OVERHEAT = 128;

    //错误
    public static final int ERROR = (1 << 12) - 1;

    //不支持旧版本 pdf 文件
    public static final int STATUS_UNSUPPORTED_FILE = 3;

    // 画笔
    private static TextPaint textPaint;
    // Bitmap 对接标题/数据/末尾
    private static Bitmap resultBitmap;
    // Bitmap 文本数据
    private static Bitmap textBitmap;
    // A4纸宽
    private static final int PAGE_WIDTH_A = (int) (793.70078740158 * 1.5);
    // A3纸宽
    private static final int PAGE_WIDTH_B = 1684;
    // 打印比例
    public static final double SCALE = 1.5;
    private static final int PAGE_WIDTH_C = 400;
    public static final int PAGE_HEIGHT_A = 793;
    public static final int PAGE_HEIGHT_B = 1122;

    private static final int CROP_WIDTH = 266;

    /**
     * 将左右两侧各裁掉 CROP_WIDTH / 2
     *
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap cropCenter(Bitmap bitmap)
    {
        // Removes CROP_WIDTH / 2 = 133 pixels from each side and keeps the full height.
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // A 500-pixel-wide image gives a 234-pixel-wide copy starting at x = 133; an image 266
        // pixels wide or narrower is returned unchanged as the same object.
        return w > CROP_WIDTH ? Bitmap.createBitmap(bitmap, CROP_WIDTH / 2, 0, w - CROP_WIDTH, h) : bitmap;
    }

    /**
     * 二值化
     *
     * @param b
     * @return Bitmap
     */
    public static Bitmap binarize(Bitmap b)
    {
        int height = b.getHeight();
        int width = b.getWidth();
        int[] pixels = new int[width * height];
        b.getPixels(pixels, 0, width, 0, 0, width, height);

        int r, g, bl;
        // Works on the bitmap in place, so it must be mutable; Bitmap.setPixel throws
        // IllegalStateException on an immutable bitmap.
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                // Each pixel is read and written one at a time through getPixel/setPixel; the
                // alpha channel is ignored.
                int color = b.getPixel(x, y);
                r = (color & 0x00ff0000) >> 16;
                g = (color & 0x0000ff00) >> 8;
                bl = color & 0x000000ff;
                // The gray level is the integer mean of the three channels, so (120, 100, 60)
                // gives 93 and becomes black, while (110, 100, 100) gives 103 and becomes white.
                color = (r + g + bl) / 3;
                if (color < 100)
                {
                    b.setPixel(x, y, Color.BLACK);
                } else
                {
                    b.setPixel(x, y, Color.WHITE);
                }
            }
        }
        return b;
    }

    /**
     * 创建 电子签名 Bitmap
     *
     * @return Bitmap
     */
    public static Bitmap createAutographBitmap(Context mContext)
    {
        // Builds a 384x90 signature block and stores it in the shared resultBitmap field,
        // replacing whatever an earlier create call left there.
        resultBitmap = Bitmap.createBitmap(PRINT_WIDTH, 90, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(mContext.getResources().getString(R.string.htt_autograph), 0, 20, paint);
        // The 40-pixel gap between the label baseline (y = 20) and this line at y = 60 is the
        // space left for a handwritten signature.
        canvas.drawLine(0, 60, PRINT_WIDTH, 60, paint);
        paint.setTextSize(20);
        canvas.drawText(mContext.getResources().getString(R.string.htt_end), 120, 90, paint);
        return resultBitmap;
    }

    /**
     * create the diagnosis report
     * 创建 报告单 打印头部
     *
     * @param mContext
     * @return Bitmap
     */
    public static Bitmap createDiagnosisReportBitmap(Context mContext)
    {
        // Produces an 85-pixel report header: brand text at baseline 20, a rule at y = 40, the
        // report name at baseline 70 and a closing rule at y = 80.
        resultBitmap = Bitmap.createBitmap(PRINT_WIDTH, 85, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(mContext.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 40, PRINT_WIDTH, 40, paint);
        canvas.drawText(mContext.getResources().getString(R.string.print_automobile_fault_diagnosis_test_report), 20, 70, paint);
        canvas.drawLine(0, 80, PRINT_WIDTH, 80, paint);
        return resultBitmap;
    }

    /**
     * 创建 页眉
     *
     * @param mContext
     * @return Bitmap
     */
    public static Bitmap createHeaderBitmap(Context mContext)
    {
        // Smallest header variant: 45 pixels high with a single rule at y = 25 just below the text
        // baseline.
        resultBitmap = Bitmap.createBitmap(PRINT_WIDTH, 45, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(mContext.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 25, PRINT_WIDTH, 25, paint);
        return resultBitmap;
    }

    /**
     * 创建 文本 Bitmap
     *
     * @param mContext
     * @param mTextValue
     * @return Bitmap
     */
    public static Bitmap createTextBitmap(Context mContext, String mTextValue)
    {
        // Unlike the other create methods, it writes the shared textPaint and textBitmap fields
        // rather than resultBitmap.
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20);
        // StaticLayout wraps the text to PRINT_WIDTH pixels, so long strings become several lines
        // instead of running past the paper edge.
        StaticLayout layout = new StaticLayout(mTextValue, textPaint, PrinterHelper.PRINT_WIDTH,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // The bitmap height comes from the wrapped layout, so the image grows with the number of
        // lines.
        textBitmap = Bitmap.createBitmap(PrinterHelper.PRINT_WIDTH, layout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(textBitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return textBitmap;
    }

    /**
     * create the title your want to show
     * 创建 标题
     *
     * @param mContext
     * @return Bitmap
     */
    public static Bitmap createTitleBitmap(Context mContext)
    {
        // Title block 100 pixels high, with the title drawn larger (30 px) starting at x = 120
        // between rules at y = 40 and y = 100.
        resultBitmap = Bitmap.createBitmap(PRINT_WIDTH, 100, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(mContext.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 40, PRINT_WIDTH, 40, paint);
        paint.setTextSize(30);
        canvas.drawText(mContext.getResources().getString(R.string.htt_title), 120, 80, paint);
        canvas.drawLine(0, 100, PRINT_WIDTH, 100, paint);
        return resultBitmap;
    }

    /**
     * 图片合并 （上下拼接）
     * @param mBitmapOne
     * @param mBitmapTwo
     * @return Bitmap
     */
    public static  Bitmap concatBitmaps(Bitmap mBitmapOne,Bitmap mBitmapTwo)
    {
        // If either part is null, the result is null rather than a bitmap with only one part.
        if(mBitmapOne == null || mBitmapTwo==null)
        {
            return null;
        }
        // The result is always PRINT_WIDTH wide whatever the input widths; wider parts are clipped
        // on the right, and its height is the sum of both heights.
        Bitmap resultBitmap = Bitmap.createBitmap(PRINT_WIDTH,mBitmapOne.getHeight()+mBitmapTwo.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(mBitmapOne, 0f, 0f,null);
        // The second bitmap starts right below the first, so a 100-pixel title plus a 300-pixel
        // text block gives a 400-pixel image with the text starting at y = 100.
        canvas.drawBitmap(mBitmapTwo, 0f, mBitmapOne.getHeight(),null);
        return resultBitmap;
    }

    /**
     * Pic Print
     * @param mContext
     * @param bt
     * @return
     */
    public static int printViaWifi(Context mContext, Bitmap bt)
    {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService("");
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null && info.getSSID() != null && !info.getSSID().startsWith("") &&
                !info.getSSID().startsWith(""))
        {
            return ERROR;
        }
        // Uses the address of the DHCP server of the current Wi-Fi network as the printer's
        // address.
        serverAddress = dhcpInfo.serverAddress;
        // DhcpInfo holds the address as an int, and Formatter.formatIpAddress turns it into
        // dotted-quad text for the Socket constructor.
        String strServerAddress = Formatter.formatIpAddress(serverAddress);

        try
        {
            // Opens a blocking connection with no explicit timeout; Android throws
            // NetworkOnMainThreadException for this on the main thread, so call the print methods
            // from a worker thread.
            socket = new Socket(strServerAddress, PrinterHelper.PORT);
            output = new DataOutputStream(socket.getOutputStream());
            input = new DataInputStream(socket.getInputStream());
        } catch (UnknownHostException e1)
        {
            e1.printStackTrace();
            return ERROR;
        } catch (IOException e1)
        {
            e1.printStackTrace();
            return ERROR;
        }

        if (output != null)
        {
            byte[] value = new byte[]{};
            try
            {
                output.write(value, 0, 3);
                value[0] = 0;
                value[1] = 0;
                value[2] = 0;
            } catch (IOException e)
            {
                e.printStackTrace();
            }

            byte[] twentyFourPinLineControlByte = new byte[]{};

            byte[] oneStatusQueryByte = new byte[]{};

            byte[] twentyFourPinControlCode = new byte[]{};
            twentyFourPinControlCode[2] = 0x21;
            // The control code carries the bitmap width as little-endian low and high bytes, so a
            // width of 400 gives 144 (400 % 256) and 1 (400 / 256).
            twentyFourPinControlCode[3] = (byte) (bt.getWidth() % 256);
            twentyFourPinControlCode[4] = (byte) (bt.getWidth() / 256);

            byte[] R1 = value;
            // Prints height / 24 + 1 bands of 24 rows each; a 50-row image gives 3 bands (rows
            // 0–23, 24–47, 48–71), and a 48-row image also gives 3, the last holding no pixels.
            for (int k = 0; k < bt.getHeight() / 24 + 1; k++)
            {
                try
                {
                    output.write(twentyFourPinControlCode, 0, 5);
                } catch (IOException e1)
                {
                    e1.printStackTrace();
                }
                for (int i = 0; i < bt.getWidth(); i++)
                {
                    for (int j = 0; j < 24; j++)
                    {
                        // Rows below the image bottom are skipped, so their bits stay 0 and print
                        // as blank.
                        if (k * 24 + j < bt.getHeight())
                        {
                            int color = bt.getPixel(i, k * 24 + j);

                            int red;
                            red = Color.red(color);
                            // A dot is printed only when the red channel is exactly 0, so the
                            // bitmap should be black and white, for example after binarize, before
                            // printing.
                            if (red == 0)
                            {
                                // Packs the column's 24 vertical pixels into 3 bytes, highest bit
                                // first; row j = 10 sets bit 128 >> 2 = 32 in byte 1.
                                R1[j / 8] += 128 >> (j % 8);
                            }
                        }
                    }
                    try
                    {
                        // Sends one column's 3 bytes, then clears them so the next column starts
                        // from zero; R1 is the same array as value, so both names refer to this
                        // buffer.
                        output.write(R1, 0, 3);
                        R1[0] = 0;
                        R1[1] = 0;
                        R1[2] = 0;
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }

                try
                {
                    // 每 10 行查询一次打印机状态
                    if (k % 10 == 0)
                    {
                        // Every 10th band (k = 0, 10, 20, …) sends a status query and waits for
                        // one reply byte; the line-feed code is written only when the reply is 0,
                        // and the loop goes on to the next band either way.
                        output.write(oneStatusQueryByte);
                        int rt = input.readByte();
                        if (rt == 0)
                        {
                            output.write(twentyFourPinLineControlByte, 0, 3);
                        }
                    } else
                    {
                        // Bands between status checks always get the line-feed code without any
                        // query.
                        output.write(twentyFourPinLineControlByte, 0, 3);
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            try
            {
                output.write(new byte[]{});
                output.write(new byte[]{});
                // The single byte read after the trailing commands becomes the return value;
                // readByte is signed, so it lies between -128 and 127 and can never equal ERROR
                // (4095).
                status = input.readByte();
            } catch (IOException e)
            {
                // A failure while sending the trailer or reading the final status returns ERROR,
                // not the previous status field value.
                return ERROR;
            }


            try
            {
                // Closing a socket's stream also closes the socket itself.
                output.close();
                input.close();
            } catch (IOException e)
            {
                e.printStackTrace();
                // A failure while closing still reports the printer status already read.
                return status;
            }
        } else
        {
            return ERROR;
        }

        return status;
    }

    /**
     * Pic Print
     * @param mContext
     * @param bt
     * @param PRINT_IP_ADDRESS
     * @return
     */
    public static int printToIp(Context mContext, Bitmap bt, String PRINT_IP_ADDRESS)
    {
        // A null or empty address fails at once with ERROR and opens no connection.
        if (TextUtils.isEmpty(PRINT_IP_ADDRESS))
        {
            return ERROR;
        } else
        {
            try
            {
                // Connects through an unconnected Socket so that connect can apply a 10-second
                // timeout.
                socket = new Socket();
                InetSocketAddress address = new InetSocketAddress(PRINT_IP_ADDRESS, PrinterHelper.PORT);
                socket.connect(address, 10000);
                output = new DataOutputStream(socket.getOutputStream());
                input = new DataInputStream(socket.getInputStream());
            } catch (SocketTimeoutException | SocketException e1)
            {
                // SocketTimeoutException is a subclass of SocketException, so timeouts and refused
                // connections both end up here and return ERROR without a stack trace.
                return ERROR;
            } catch (UnknownHostException e1)
            {
                e1.printStackTrace();
                return ERROR;
            } catch (IOException e1)
            {
                e1.printStackTrace();
                return ERROR;
            }
        }

        // From here on the band streaming, status polling and final status read are the same as in
        // printViaWifi.
        if (output != null) {
            byte[] value = new byte[]{};
            try {
                output.write(value, 0, 3);
                value[0] = 0;
                value[1] = 0;
                value[2] = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] twentyFourPinLineControlByte = new byte[]{};

            byte[] oneStatusQueryByte = new byte[]{};

            byte[] twentyFourPinControlCode = new byte[]{};
            twentyFourPinControlCode[2] = 0x21;
            twentyFourPinControlCode[3] = (byte) (bt.getWidth() % 256);
            twentyFourPinControlCode[4] = (byte) (bt.getWidth() / 256);

            byte[] R1 = value;
            for (int k = 0; k < bt.getHeight() / 24 + 1; k++) {
                try {
                    output.write(twentyFourPinControlCode, 0, 5);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                for (int i = 0; i < bt.getWidth(); i++) {
                    for (int j = 0; j < 24; j++) {
                        if (k * 24 + j < bt.getHeight()) {
                            int color = bt.getPixel(i, k * 24 + j);

                            int red;
                            red = Color.red(color);
                            if (red == 0) {
                                R1[j / 8] += 128 >> (j % 8);
                            }
                        }
                    }
                    try {
                        output.write(R1, 0, 3);
                        R1[0] = 0;
                        R1[1] = 0;
                        R1[2] = 0;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // 每 10 行查询一次打印机状态
                    if (k % 10 == 0) {
                        output.write(oneStatusQueryByte);
                        int rt = input.readByte();
                        if (rt == 0) {
                            output.write(twentyFourPinLineControlByte, 0, 3);
                        }
                    } else {
                        output.write(twentyFourPinLineControlByte, 0, 3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                output.write(new byte[]{});
                output.write(new byte[]{});
                // The final status byte is the method's result unless this block throws, in which
                // case ERROR is returned.
                status = input.readByte();
            } catch (IOException e) {
                return ERROR;
            }

            try {
                output.close();
                input.close();
            } catch (IOException e) {
                // Unlike printViaWifi, a close failure falls through to the same return of status
                // below.
                e.printStackTrace();
            }
        } else {
            return ERROR;
        }

        return status;
    }


    /**
     * Toasts the message
     * 状态信息
     * @param mContext Context
     */
    public static void showStatusMessage(final Context mContext, final int status)
    {
        // Posting to the main looper lets this be called from the worker thread that ran the
        // print, since toasts must be shown on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (mContext != null)
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Only the listed codes show a message; ERROR, 0x80-style values read as
                    // negative bytes, and any other code fall to default and show nothing.
                    switch (status)
                    {
                        case PrinterHelper.STATUS_SUCCESS:
                            //打印完成
                            ToastUtils2.showToast(mContext, R.string.print_success);
                            break;
                        case PrinterHelper.STATUS_NO_PAPER:
                            // 缺纸
                            ToastUtils2.showToast(mContext, R.string.print_no_paper);
                            break;
                        case PrinterHelper.STATUS_ACTUATOR_FAULT:
                            // 电磁阀故障
                            ToastUtils2.showToast(mContext, R.string.print_actuator_fault);
                            break;
                        case PrinterHelper.STATUS_JAM:
                            //卡纸
                            ToastUtils2.showToast(mContext, R.string.print_jam);
                            break;
                        case PrinterHelper.STATUS_NEAR_END:
                            //接近缺纸
                            ToastUtils2.showToast(mContext, R.string.print_will_nopaper);
                            break;
                        case PrinterHelper.STATUS_UNSUPPORTED_FILE:
                            //不支持的文件版本
                            ToastUtils2.showToast(mContext, R.string.print_not_support_oldpdf_file);
                            break;
                        // The braces around this case only form a block; the break after them
                        // still ends the case.
                        case PrinterHelper.STATUS_OVERHEAT: {
                            ToastUtils2.showToast(mContext, R.string.print_head_overheating);
                        }
                        break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    // 图片缩放
    public static Bitmap scaleToPrintWidth(Bitmap bt)
    {
        int width = bt.getWidth();
        int height = bt.getHeight();
        Matrix matrix = new Matrix();
        // Scales the width to exactly PRINT_WIDTH and the height by nearly the same factor,
        // keeping the aspect ratio.
        float scaleWidht = ((float) PrinterHelper.PRINT_WIDTH / width);
        // The target height is computed with integer math before the cast, so for a 768x500 image
        // it is 500 * 384 / 768 = 250, giving scales of 0.5 on both axes.
        float hh = (float) (height * PrinterHelper.PRINT_WIDTH / width);
        float scaleHeight = hh / height;
        matrix.postScale(scaleWidht, scaleHeight);// 利用矩阵进行缩放不会造成内存溢出
        Bitmap newBt = Bitmap.createBitmap(bt, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled whenever a new one was made, so callers must not use the
        // bitmap they passed in afterward; when createBitmap returns the same object, as it can
        // for a 384-wide source, it is kept.
        if (newBt != bt)
        {
            bt.recycle();
        }
        return newBt;
    }

    /**
     * 打印机打印宽度（像素）
     */
    public static final int PRINT_WIDTH = 384;
}
