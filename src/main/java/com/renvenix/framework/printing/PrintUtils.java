/*
 * Draws report parts (headers, a signature footer, wrapped text) as white RGB_565 bitmaps 384
 * pixels wide, stacks them, and streams an image to a thermal printer over TCP port 7001. Both
 * print methods store the socket and streams in shared static fields, replacing them on every
 * call. They send the image in bands of 24 rows, one column of dot bits per pixel column, and read
 * a status byte every tenth band. The final status byte read from the printer becomes lastStatus
 * and the return value. The remaining helpers crop, scale and binarize bitmaps, and
 * showPrintStatus turns a status code into a toast on the main thread.
 */
package com.renvenix.framework.printing;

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
import app.printer2.ToastUtils2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 主机连接热点打印，处理图片像素等转换逻辑
 */
public class PrintUtils {
    /**
     * 热敏打印机数据端口号
     */
    public static final int PRINT_PORT = 7001;
    /**
     * 打印成功
     */
    public static final int STATUS_OK = 0;
    /**
     * 卡纸
     */
    public static final int STATUS_JAM = 1;
    /**
     * 缺纸1
     */
    public static final int STATUS_WILL_NO_PAPER = 2;
    /**
     * 不支持的文件
     */
    public static final int STATUS_UNSUPPORTED_FILE = 3;
    /**
     * 缺纸2
     */
    public static final int STATUS_NO_PAPER = 4;
    /**
     * 步进电机故障
     */
    public static final int STATUS_ACTUATOR_FAULT = 8;
    /**
     * 打印头过热
     */
    public static final int STATUS_HEAD_OVERHEAT = 128;
    /**
     * 未知错误
     */
    public static final int STATUS_UNKNOWN_ERROR = 0x0fff;
    /**
     * socket链接
     */
    private static Socket socket;
    /**
     * socket写入流
     */
    private static DataOutputStream outputStream;
    /**
     * socket读取流
     */
    private static DataInputStream inputStream;
    /**
     * 文本文档标题行高度
     */
    public static final int LINE_HEIGHT_A = 793;

    /**
     * 文本文档内容行高度
     */
    public static final int LINE_HEIGHT_B = 1122;
    /**
     * 打印纸宽度
     */
    public static final int PAPER_WIDTH = 384;
    /**
     * 打印头宽度
     */
    private static final int MAX_WIDTH_A = 400;
    /**
     * 打印头宽度
     */
    private static final int MAX_WIDTH_B = 266;
    /**
     * 缩放系数
     */
    public static final double SCALE_FACTOR = 1.5;
    /**
     * 拉取的打印机ip地址
     */
    private static int serverAddress;
    /**
     * 最后的打印状态
     */
    private static int lastStatus;
    /**
     * 文本文档标题页的总高度
     */
    private static final int MAX_HEIGHT_A = 1190;
    /**
     * 文本文档内容页的总高度
     */
    private static final int MAX_HEIGHT_B = 1684;
    /**
     * 文本文档标绘制文字的画笔
     */
    private static TextPaint textPaint;
    /**
     * 报告画布bmp
     */
    private static Bitmap reportBitmap;
    /**
     * 文本文档内容绘制的画布bmp
     */
    private static Bitmap textBitmap;

    /**
     * 通过DHCP获取网关地址作为主机ip，在打印端口上打印
     *
     * @return 打印机状态，失败时返回 STATUS_UNKNOWN_ERROR
     */
    public static int printViaGateway(Context context, Bitmap bmp) {

        // The printer is reached at the address DHCP reports as its server, so this path needs the
        // device to be joined to the printer's Wi-Fi network.
        final WifiManager manager = (WifiManager) context.getSystemService("");
        final DhcpInfo info = manager.getDhcpInfo();

        final WifiInfo wifiInfo = manager.getConnectionInfo();
        // The DHCP server address is taken only when this SSID check passes; otherwise the method
        // returns STATUS_UNKNOWN_ERROR without opening a socket.
        if (wifiInfo == null || wifiInfo.getSSID() == null || wifiInfo.getSSID().startsWith("") || wifiInfo.getSSID().startsWith("")) {
            serverAddress = info.serverAddress;
        } else {
            return STATUS_UNKNOWN_ERROR;
        }

        // DhcpInfo holds the IPv4 address as a packed int, and Formatter.formatIpAddress turns it
        // into the dotted string the Socket constructor needs.
        final String serverIP = Formatter.formatIpAddress(serverAddress);
        try {
            // This constructor connects with no timeout, unlike printViaHost, which limits the
            // connect to 10 seconds.
            socket = new Socket(serverIP, PRINT_PORT);
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return STATUS_UNKNOWN_ERROR;
        } catch (IOException e) {
            e.printStackTrace();
            return STATUS_UNKNOWN_ERROR;
        }

        if (outputStream == null || inputStream == null) {
            return STATUS_UNKNOWN_ERROR;
        }

        byte[] buf1 = new byte[] {};
        try {
            outputStream.write(buf1, 0, buf1.length);
            buf1[0] = 0;
            buf1[1] = 0;
            buf1[2] = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        final byte[] buf2 = new byte[] {};
        final byte[] buf3 = new byte[] {};
        final byte[] buf4 = new byte[] {};
        buf4[2] = 33;
        // Width goes out as a low byte then a high byte: 384 gives 384 % 256 = 128 and 384 / 256 =
        // 1.
        buf4[3] = (byte) (bmp.getWidth() % 256);
        buf4[4] = (byte) (bmp.getWidth() / 256);

        // The band count is height / 24 + 1, so a height of 100 gives 5 bands with rows 96 to 99
        // in the last. A height of 48 gives 3 bands, and the third has no rows in range, so its
        // columns carry no set bits.
        for (int m = 0; m < (bmp.getHeight() / 24) + 1; m++) {
            try {
                outputStream.write(buf4, 0, buf4.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int n = 0; n < bmp.getWidth(); n++) {
                for (int i = 0; i < 24; i++) {
                    // Rows past the bottom of the bitmap are skipped and leave their bits at zero.
                    if (m * 24 + i < bmp.getHeight()) {
                        final int pixel = bmp.getPixel(n, m * 24 + i);
                        // Only the red channel is tested, so a pixel becomes a dot exactly when
                        // its red value is 0. For the black and white output of binarizeBitmap
                        // this matches black.
                        if (Color.red(pixel) == 0) {
                            // Row i of the band sets bit 7 - i % 8 of byte i / 8. For i = 10 that
                            // is byte 1 with mask 0x80 >> 2 = 0x20, and bits are added with +=
                            // because each one is set at most once per column.
                            buf1[i / 8] += (byte) (0x80 >> (i % 8));
                        }
                    }
                }
                try {
                    outputStream.write(buf1, 0, buf1.length);
                    // The column bytes are cleared after each write so that the next column starts
                    // with no dots set.
                    buf1[0] = 0;
                    buf1[1] = 0;
                    buf1[2] = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // On bands 0, 10, 20 and so on, buf3 is sent and readByte blocks until the printer
                // answers. buf2 is then sent only if that byte is 0, while every other band sends
                // buf2 without waiting.
                if (m % 10 == 0) {
                    outputStream.write(buf3);
                    byte status = inputStream.readByte();
                    if (status == 0) {
                        outputStream.write(buf2, 0, buf2.length);
                    }
                } else {
                    outputStream.write(buf2, 0, buf2.length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            outputStream.write(new byte[] {});
            outputStream.write(new byte[] {});
        } catch (IOException e) {
            return STATUS_UNKNOWN_ERROR;
        }

        try {
            // readUnsignedByte gives 0 to 255, which showPrintStatus compares against the STATUS_
            // constants.
            lastStatus = inputStream.readUnsignedByte();
        } catch (IOException e) {
            return STATUS_UNKNOWN_ERROR;
        }
        try {
            // Closing the streams also closes the socket they came from.
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return lastStatus;
    }

    /**
     * 局域网手动输入主机ip进行打印
     *
     * @return 打印机状态，失败时返回 STATUS_UNKNOWN_ERROR
     */
    public static int printViaHost(Context context, Bitmap bmp, String hostAddress) {
        // A null or empty address is rejected before any socket is created.
        if (TextUtils.isEmpty(hostAddress)) {
            return STATUS_UNKNOWN_ERROR;
        }
        try {
            socket = new Socket();
            InetSocketAddress address = new InetSocketAddress(hostAddress, PRINT_PORT);
            // If no connection is made within 10000 ms, connect throws SocketTimeoutException,
            // which the first catch handles. A host that cannot be resolved reaches connect as an
            // unresolved address, and connect reports it as UnknownHostException.
            socket.connect(address, 10000);

            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
        } catch (SocketTimeoutException e) {
            // connection timeout
            return STATUS_UNKNOWN_ERROR;
        } catch (SocketException e) {
            return STATUS_UNKNOWN_ERROR;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return STATUS_UNKNOWN_ERROR;
        } catch (IOException e) {
            e.printStackTrace();
            return STATUS_UNKNOWN_ERROR;
        }

        if (outputStream == null || inputStream == null) {
            return STATUS_UNKNOWN_ERROR;
        }

        byte[] buf1 = new byte[] {};
        try {
            outputStream.write(buf1, 0, buf1.length);
            buf1[0] = 0;
            buf1[1] = 0;
            buf1[2] = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        final byte[] buf2 = new byte[] {};
        final byte[] buf3 = new byte[] {};
        final byte[] buf4 = new byte[] {};
        buf4[2] = 33;
        buf4[3] = (byte) (bmp.getWidth() % 256);
        buf4[4] = (byte) (bmp.getWidth() / 256);

        // From here to the end, the band encoding, the status polling every tenth band and the
        // final status read match printViaGateway step for step. A protocol change must be made in
        // both methods.
        for (int m = 0; m < (bmp.getHeight() / 24) + 1; m++) {
            try {
                outputStream.write(buf4, 0, buf4.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int n = 0; n < bmp.getWidth(); n++) {
                for (int i = 0; i < 24; i++) {
                    if (m * 24 + i < bmp.getHeight()) {
                        final int pixel = bmp.getPixel(n, m * 24 + i);
                        if (Color.red(pixel) == 0) {
                            buf1[i / 8] += (byte) (0x80 >> (i % 8));
                        }
                    }
                }
                try {
                    outputStream.write(buf1, 0, buf1.length);
                    buf1[0] = 0;
                    buf1[1] = 0;
                    buf1[2] = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if (m % 10 == 0) {
                    outputStream.write(buf3);
                    byte status = inputStream.readByte();
                    if (status == 0) {
                        outputStream.write(buf2, 0, buf2.length);
                    }
                } else {
                    outputStream.write(buf2, 0, buf2.length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            outputStream.write(new byte[] {});
            outputStream.write(new byte[] {});
        } catch (IOException e) {
            return STATUS_UNKNOWN_ERROR;
        }

        try {
            lastStatus = inputStream.readUnsignedByte();
        } catch (IOException e) {
            return STATUS_UNKNOWN_ERROR;
        }
        try {
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return lastStatus;
    }

    /**
     * 报告头部
     */
    public static Bitmap createReportHeader(Context ctx) {
        // Every header and footer builder reassigns reportBitmap, so the field holds only the most
        // recent one and callers should keep the returned bitmap. Here text of size 20 sits on
        // baseline 20, a rule is drawn at y = 40, the title is drawn at (20, 70) and a second rule
        // at y = 80, all inside an 85-pixel height.
        reportBitmap = Bitmap.createBitmap(PAPER_WIDTH, 85, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(reportBitmap);
        // The bitmap is filled white first, because a newly created bitmap starts black and every
        // black pixel would print as a dot.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(ctx.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 40, PAPER_WIDTH, 40, paint);
        canvas.drawText(ctx.getResources().getString(R.string.print_automobile_fault_diagnosis_test_report), 20, 70, paint);
        canvas.drawLine(0, 80, PAPER_WIDTH, 80, paint);
        return reportBitmap;
    }

    /**
     * 报告头部，带标题
     */
    public static Bitmap createHttTitleBitmap(Context ctx) {
        reportBitmap = Bitmap.createBitmap(PAPER_WIDTH, 100, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(reportBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(ctx.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 40, PAPER_WIDTH, 40, paint);
        // The title uses size 30 and starts 120 pixels from the left edge.
        paint.setTextSize(30);
        canvas.drawText(ctx.getResources().getString(R.string.htt_title), 120, 80, paint);
        canvas.drawLine(0, 100, PAPER_WIDTH, 100, paint);
        return reportBitmap;
    }

    /**
     * 报告尾部，签名和结束语
     */
    public static Bitmap createAutographBitmap(Context ctx) {
        // The signature text sits on baseline 20, a rule is drawn at y = 60, and the closing text
        // starts at (120, 90).
        reportBitmap = Bitmap.createBitmap(PAPER_WIDTH, 90, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(reportBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(ctx.getResources().getString(R.string.htt_autograph), 0, 20, paint);
        canvas.drawLine(0, 60, PAPER_WIDTH, 60, paint);
        paint.setTextSize(20);
        canvas.drawText(ctx.getResources().getString(R.string.htt_end), 120, 90, paint);
        return reportBitmap;
    }

    /**
     * 简短的报告头部
     */
    public static Bitmap createShortHeaderBitmap(Context ctx) {
        // This is the smallest header, 45 pixels high, with only the launch text and one rule at y
        // = 25.
        reportBitmap = Bitmap.createBitmap(PAPER_WIDTH, 45, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(reportBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        canvas.drawText(ctx.getResources().getString(R.string.print_launch), 0, 20, paint);
        canvas.drawLine(0, 25, PAPER_WIDTH, 25, paint);
        return reportBitmap;
    }

    /**
     * 将文本按打印纸宽度绘制成图像
     */
    public static Bitmap createTextBitmap(Context ctx, String text) {

        // textPaint and textBitmap are static fields that each call replaces.
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20);

        // StaticLayout wraps the text to the 384-pixel paper width with normal spacing (multiplier
        // 1.0, no extra) and font padding included. Its total height then sets the bitmap height,
        // so longer text gives a taller image.
        final StaticLayout layout = new StaticLayout(text, textPaint, PAPER_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        textBitmap = Bitmap.createBitmap(PAPER_WIDTH, layout.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(textBitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);

        return textBitmap;
    }

    /**
     * 将两幅图像上下拼接在一起
     *
     * @return 拼接所得图像，若输入参数非法，则返回null
     */
    public static Bitmap concatBitmaps(Bitmap front, Bitmap back) {
        Bitmap concatBitmap = null;

        if (null != front) {
            if (null != back) {
                // The result is always PAPER_WIDTH wide, so wider inputs are clipped on the right.
                // Unlike the builders, no white fill is drawn, so any area neither input covers
                // keeps the new bitmap's initial pixels.
                concatBitmap = Bitmap.createBitmap(PAPER_WIDTH, front.getHeight() + back.getHeight(), Bitmap.Config.RGB_565);
                final Canvas canvas = new Canvas(concatBitmap);
                canvas.drawBitmap(front, 0, 0, null);
                // The second image is drawn starting at the first image's height. Front heights of
                // 85 and 40 give a 125-pixel result, with the second image at y = 85.
                canvas.drawBitmap(back, 0, front.getHeight(), null);
            }
        }
        // If either input is null, the result is null.
        return concatBitmap;
    }

    /**
     * 弹出打印机状态
     */
    public static void showPrintStatus(final Context context, final int status) {
        // The toast is posted to the main looper, so this can be called from the thread that ran
        // the print.
        Handler handler = new Handler(Looper.getMainLooper());

        if (null != context) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    int messageId = 0;
                    // Only the exact values of the constants map to a message. A combined code
                    // such as 5 (1 + 4) falls to default, and like STATUS_UNKNOWN_ERROR it shows
                    // nothing.
                    switch (status) {
                        case STATUS_OK:
                            messageId = R.string.print_success;
                            break;
                        case STATUS_JAM:
                            messageId = R.string.print_jam;
                            break;
                        case STATUS_WILL_NO_PAPER:
                            messageId = R.string.print_will_nopaper;
                            break;
                        case STATUS_UNSUPPORTED_FILE:
                            messageId = R.string.print_not_support_oldpdf_file;
                            break;
                        case STATUS_NO_PAPER:
                            messageId = R.string.print_no_paper;
                            break;
                        case STATUS_ACTUATOR_FAULT:
                            messageId = R.string.print_actuator_fault;
                            break;
                        case STATUS_HEAD_OVERHEAT:
                            messageId = R.string.print_head_overheating;
                            break;
                        case STATUS_UNKNOWN_ERROR:
                            return;
                        default:
                            return;
                    }
                    ToastUtils2.showToast(context, messageId);
                }
            });
        }
    }

    /**
     * 把过宽的图左右两侧各裁掉一半超出宽度
     *
     * @param orig
     * @return 裁剪后的图像，宽度不超出时返回原图
     */
    public static Bitmap cropBitmap(Bitmap orig) {
        int w = orig.getWidth();
        int h = orig.getHeight();
        // The source x offset is 266 >> 1 = 133 and the kept width is w - 266. For w = 400,
        // columns 133 to 266 are kept, a strip 134 pixels wide. Bitmaps at most 266 wide come back
        // unchanged.
        if (w > MAX_WIDTH_B) {
            return Bitmap.createBitmap(orig, MAX_WIDTH_B >> 1, 0, w - MAX_WIDTH_B, h);
        }
        return orig;
    }

    /**
     * 保持横纵比把图形缩放到固定宽度
     *
     * @param origin
     * @return 缩放后的图像，原图不是结果本身时会被回收
     */
    public static Bitmap scaleBitmap(Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The x scale is 384 / width. For the y scale, the target height height * 384 / width is
        // computed in integer division and then divided by height, so the aspect ratio is kept up
        // to that truncation. For 250 x 100 this gives 153 / 100 = 1.53 against an x scale of
        // 1.536.
        matrix.postScale(PAPER_WIDTH / (float) width, (height * PAPER_WIDTH / width) / (float) height);
        Bitmap newbmp = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // createBitmap can return the source itself, so the source is recycled only when a new
        // bitmap was made. After the call, callers must use only the returned bitmap.
        if (newbmp != origin) {
            origin.recycle();
        }
        return newbmp;
    }

    /**
     * 图片像素二值化处理
     *
     * @param bitmap
     * @return bitmap
     */
    public static Bitmap binarizeBitmap(Bitmap bitmap) {
        // The bitmap is changed in place and returned, so it must be mutable, because setPixel
        // throws IllegalStateException on an immutable bitmap.
        int width, height, R, G, B, pixel, gray;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                pixel = bitmap.getPixel(j, i);
                R = ((pixel & 0xFF0000) >> 16);
                G = ((pixel & 0x00FF00) >> 8);
                B = ((pixel & 0x0000FF));
                // Gray is the plain average of R, G and B, and values below 100 become black. For
                // example, (120, 90, 60) averages 90 and turns black, while (150, 120, 90)
                // averages 120 and turns white. Alpha is ignored.
                gray = (R + G + B) / 3;
                if (gray < 100) {
                    bitmap.setPixel(j, i, Color.BLACK);
                } else {
                    bitmap.setPixel(j, i, Color.WHITE);
                }

            }

        }
        return bitmap;
    }

}
