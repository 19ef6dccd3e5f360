/*
 * Holds one file part for a multipart upload: the file name, the form parameter name, the content
 * type, and the content as either a byte array or a File with a stream opened on it.
 */
package app.config2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

@SuppressWarnings("SpellCheckingInspection")
public class FormFile {
	/* 上传文件的数据 */
	private byte[] data;
	private InputStream inStream;
	private File file;
	/* 文件名称 */
	private String fileName;
	/* 请求参数名称 */
	private String paramName;
	/* 内容类型 */
	private String contentType = "application/octet-stream"; //$NON-NLS-1$

	/**
	 * In the byte-array form, file and inStream stay null. A null contentType keeps the
	 * application/octet-stream default.
	 */
	public FormFile(String filname, byte[] data, String parameterName, String contentType) {
		this.data = data;
		this.fileName = filname;
		this.paramName = parameterName;
		if(contentType!=null) this.contentType = contentType;
	}
	public FormFile(String filname, File file, String parameterName, String contentType) {
		this.fileName = filname;
		this.paramName = parameterName;
		this.file = file;
		// The stream is opened at construction, and nothing in this class closes it. If the file
		// is missing, the error is printed and inStream stays null while file is still set, so
		// callers must check getInStream for null.
		try {
			this.inStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(contentType!=null) this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}

	public byte[] getData() {
		return data;
	}

	public File getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public InputStream getInStream() {
		return inStream;
	}

	public String getParamName() {
		return paramName;
	}

	/**
	 * Unlike the constructors, this setter stores null as given.
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setFileName(String filname) {
		this.fileName = filname;
	}

	public void setParamName(String parameterName) {
		this.paramName = parameterName;
	}

	@Override
	public String toString() {
		// Prints the whole byte array element by element, so the output grows with the data size.
		return "FormFile [data=" + Arrays.toString(data) + ", inStream=" + inStream + ", file=" + file + ", filname=" + fileName
				+ ", parameterName=" + paramName + ", contentType=" + contentType + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
