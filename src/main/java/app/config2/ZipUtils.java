/*
 * Writes zip archives in two ways. zipFiles adds each given file or folder at the archive root
 * through addToZip; folders add only their files, so empty folders are left out, and the method
 * closes the stream itself. zipSingleFile names entries relative to the source's parent folder
 * through addPathToZip and writes an entry for each empty folder.
 */
package app.config2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
	/**
	 * 缓冲区大小
	 */
	private static final int BUFFER_SIZE = 1048576;

	/**
	 * 递归向zip输出流中写数据
	 *
	 * @param file 原文件
	 * @param out  zip输出流
	 * @param path 压缩到压缩文件中的路径
	 */
	private static void addToZip(File file, ZipOutputStream out, String path) throws FileNotFoundException, IOException {

		// 普通文件名称
		String parhStr = path + (path.trim().length() == 0 ? "" : File.separator) + file.getName();
		// Encoding to UTF-8 and decoding back yields the same string, so the entry name is simply
		// path/name. For example, folder "logs" holding "a.txt" gives the entry "logs/a.txt".
		String utfStr = new String(parhStr.getBytes("UTF-8"), "UTF-8"); // 文件名称
		// A folder writes no entry of its own; it only passes its name down as the prefix for its
		// children.
		if (file.isDirectory()) {
			/** 添加父文件夹下的所有文件 */
			File[] childFiles = file.listFiles();
			if (childFiles != null) {
				for (File childFile : childFiles) {
					addToZip(childFile, out, utfStr);
				}
			}
		} else {
			// Both the buffer and the input stream use BUFFER_SIZE, so each file is copied in
			// chunks of up to that size.
			byte[] buffer = new byte[BUFFER_SIZE];
			BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
			// 添加文件的ZipEntry
			out.putNextEntry(new ZipEntry(utfStr));
			// 读取文件输入流中的数据，输出到zip输出流中
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			inputStream.close();
			out.flush();
			// The entry must be closed before the next putNextEntry call.
			out.closeEntry();
		}
	}

	/**
	 * 内部调用方法，zip一个单文件，会遍历文件夹。
	 */
	private static void addPathToZip(String path, String dirPath, ZipOutputStream zipOutputSteam) throws Exception {
		// A null stream makes the whole call a no-op rather than an error.
		if (zipOutputSteam == null) {
			return;
		}

		// path is the fixed base ending in a separator and dirPath is the name inside the archive,
		// so the base never appears in entry names.
		File file = new File(path + dirPath);
		if (file.isFile()) {

			ZipEntry zipEntry = new ZipEntry(dirPath);
			// The stream is local to this call and closed once the entry is written.
			FileInputStream currentInputStream = new FileInputStream(file);
			try {
				zipOutputSteam.putNextEntry(zipEntry);

				int len = 0;
				byte[] buffer = new byte[4096];
				while ((len = currentInputStream.read(buffer)) != -1) {
					zipOutputSteam.write(buffer, 0, len);
				}
				zipOutputSteam.closeEntry();
			} finally {
				currentInputStream.close();
			}
		} else {

			String fileList[] = file.list();

			// An empty folder gets an entry ending in a separator so it still appears when
			// extracted. A folder that cannot be listed (null) gets no entry.
			if (fileList != null && fileList.length <= 0) {
				ZipEntry zipEntry = new ZipEntry(dirPath + File.separator);
				zipOutputSteam.putNextEntry(zipEntry);
				zipOutputSteam.closeEntry();

			}

			if (fileList != null) {
				for (int i = 0; i < fileList.length; i++) {
					// Each recursive call extends only the relative part, so for base "/data/x/" a
					// file "logs/a.txt" is read from "/data/x/logs/a.txt" and stored as
					// "logs/a.txt".
					addPathToZip(path, dirPath + File.separator + fileList[i], zipOutputSteam);
				}
			}
		}
	}

	/**
	 * 压缩文件或者文件夹
	 *
	 * @param resFileList 要压缩的文件或文件夹集合
	 * @param zipFile     生成的压缩文件
	 * @throws IOException 当压缩过程出错时抛出
	 */
	public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
		// Entries from every element land at the archive root, so two sources with the same name
		// produce duplicate entry names.
		ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
		for (File resFile : resFileList) {
			addToZip(resFile, zipout, "");
		}
		zipout.close();
	}

	/**
	 * 压缩文件单独文件(修改此方法用来读取单个文件和文件夹的压缩,会遍历文件夹)
	 *
	 * @param srcFilePath 要压缩的源文件
	 * @param zipFilePath 生成的压缩文件
	 * @throws IOException 当压缩过程出错时抛出
	 */
	public static void zipSingleFile(String srcFilePath, String zipFilePath) throws Exception {
		ZipOutputStream zipOutputSteam = new ZipOutputStream(new FileOutputStream(zipFilePath));
		File file = new File(srcFilePath);
		// With a parent folder the base is that folder plus a separator; a bare name has no
		// parent, so the base is empty and the name is resolved against the working directory.
		String basePath = file.getParent() == null ? "" : file.getParent() + File.separator;
		addPathToZip(basePath, file.getName(), zipOutputSteam);
		// finish writes the central directory, which close would also do, before the file stream
		// is released.
		zipOutputSteam.finish();

		zipOutputSteam.close();

	}
}
