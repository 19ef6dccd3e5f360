/*
 * In-memory INI model. Sections and key/value pairs are parsed from a file or stream into ordered
 * maps, edited with putValue, removeValue and removeSection, and written back in insertion order.
 * Constructors and load() add to the same sections map without clearing it, so loading twice
 * merges the data. A later section with the same name replaces the earlier one. save() writes to
 * the file remembered by the File constructors or load(File). I/O errors are printed and
 * swallowed, leaving whatever was parsed up to that point.
 */
package com.renvenix.diagnose.Common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ini 文件操作工具类
 */
public class IniFile {
	/**
	 * When this is null or blank, writeTo ends lines with BufferedWriter.newLine(), the platform
	 * separator.
	 */
	private String lineSeparator = null;
	private String encoding = "UTF-8";
	/**
	 * The LinkedHashMap keeps sections in the order they were first inserted, which is the order
	 * writeTo emits them.
	 */
	private Map<String, IniSection> sections = new LinkedHashMap<String, IniFile.IniSection>();
	/**
	 * Set only by the File constructors and load(File). It is the target of save().
	 */
	private File file = null;

	public class IniSection {
		private String name;
		/**
		 * Parsed values are always Strings. putValue may store any Object, which writeTo outputs
		 * through toString().
		 */
		private Map<String, Object> values = new LinkedHashMap<String, Object>();

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void putValue(String name, Object value) {
			values.put(name, value);
		}

		public Object getValue(String name) {
			return values.get(name);
		}

		public Map<String, Object> getValues() {
			return values;
		}

		@Override
		public String toString() {
			return "Section [name=" + name + ", values=" + values + "]";
		}

	}

	public IniFile() {
	}
	
	public IniFile(File file) {
		this.file = file;
		readFile(file);
	}
	
	/**
	 * When autoLoadDefaultSection is true, key=value lines that appear before the first header go
	 * into a section named STD_CFG instead of being dropped.
	 */
	public IniFile(File file,boolean autoLoadDefaultSection) {
		this.file = file;
		loadFile(file,autoLoadDefaultSection);
	}

	public IniFile(InputStream stream) {
		readStream(stream);
	}

	/**
	 * 设置换行符,UNIX和Windows的换行符是不一样的
	 * 
	 * @param lineSeparator
	 */
	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}

	/**
	 * 设置编码
	 * 
	 * @param encoding
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * 设置section的值
	 * 
	 * @param sectionName
	 * @param key
	 * @param value
	 */
	public void putValue(String sectionName, String key, Object value) {
		// Creates the section if it is absent. An existing section is put back under the same key,
		// so it keeps its position in the map.
		IniSection section = sections.get(sectionName);
		if (section == null)
			section = new IniSection();

		section.setName(sectionName);
		section.putValue(key, value);
		sections.put(sectionName, section);
	}

	/**
	 * 获取 Section
	 * 
	 * @param key
	 */
	public IniSection getSection(String key) {
		return sections.get(key);
	}

	public Object getValue(String sectionName,String key) {
		return getValueOrDefault(sectionName,key,null);
	}

	public Object getValueOrDefault(String sectionName,String key,String defaultValue){
		IniSection section = sections.get(sectionName);
		Object value = null;
		if(section != null){
			value = section.getValue(key);
			// Blank or whitespace-only values count as missing. If the section itself is absent,
			// the result is null even when a default is given. For example,
			// getValueOrDefault("X","k","d") on data without [X] returns null.
			if(value == null || value.toString().trim().equals("")){
				value = defaultValue;
			}
		}
		return value;
	}
	
	/**
	 * 删除某个section
	 * 
	 * @param sectionKey
	 */
	public void removeSection(String sectionKey) {
		sections.remove(sectionKey);
	}

	public void removeValue(String sectionName, String key) {
		IniSection section = sections.get(sectionName);
		if (section != null) {
			section.getValues().remove(key);
		}
	}

	/**
	 * 从文件加载数据
	 * 
	 * @param file
	 */
	public void load(File file) {
		this.file = file;
		readFile(file);
	}

	public void load(InputStream stream) {
		readStream(stream);
	}
	
	public void save(OutputStream stream) {
		try {
			writeTo(new BufferedWriter(new OutputStreamWriter(stream)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveFile(File file) {
		try {
			writeTo(new BufferedWriter(new FileWriter(file)));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void save(){
		saveFile(file);
	}

	private void readStream(InputStream stream) {
		try {
			parse(new BufferedReader(new InputStreamReader(stream)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readFile(File file) {
		try {
			parse(new BufferedReader(new FileReader(file)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void loadFile(File file,boolean autoLoadDefaultSection) {
		try {
			BufferedReader reader = new BufferedReader( new FileReader(file));
			if(autoLoadDefaultSection)
				parseWithDefaultSection(reader);
			else 
				parse(reader);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析INI数据文件
	 * 
	 * @param reader
	 */
	private void parse(BufferedReader reader) {
		try {
			String tmp = null;
			String section = null;
			IniSection sectionObject = null;
			String[] kv = null;
			// Each line is trimmed, so indented headers and keys are accepted, but leading and
			// trailing spaces in values are lost.
			while ((tmp = reader.readLine()) != null) {
				tmp = tmp.trim();
				// Any line wrapped in brackets starts a new section, so "[Main]" becomes the name
				// "Main". A repeated header replaces the earlier section together with its values.
				if (tmp.matches("\\[.*\\]")) {
					section = tmp;
					sectionObject = new IniSection();
					section = section.substring(1, section.length() - 1);
					sectionObject.setName(section);
					sections.put(section, sectionObject);
				} else {
					// A line is kept only if it splits into exactly two parts. "a=b" is stored,
					// while "a=b=c", "a=", blank lines and lines without '=' are skipped. Spaces
					// around '=' stay in the key and the value. Pairs that appear before any
					// header are dropped.
					kv = tmp.split("=");
					if (kv.length == 2 && sectionObject != null) {
						sectionObject.putValue(kv[0], kv[1]);
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void parseWithDefaultSection(BufferedReader reader) {
		try {
			String tmp = null;
			String section = null;
			IniSection sectionObject = null;
			String[] kv = null;
			while ((tmp = reader.readLine()) != null) {
				tmp = tmp.trim();
				if (tmp.matches("\\[.*\\]")) {
					section = tmp;
					sectionObject = new IniSection();
					section = section.substring(1, section.length() - 1);
					sectionObject.setName(section);
					sections.put(section, sectionObject);
				} else {
					kv = tmp.split("=");
					// Follows the same rules as parse, except that a pair seen before any header
					// creates and fills the STD_CFG section.
					if (kv.length == 2) {
						if(sectionObject == null){
							sectionObject = new IniSection();
							sectionObject.setName("STD_CFG");
							sections.put(sectionObject.getName(), sectionObject);
						}
						sectionObject.putValue(kv[0], kv[1]);
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写入数据文件
	 * 
	 * @param writer
	 */
	private void writeTo(BufferedWriter writer) {
		try {
			String lineSeparator = this.lineSeparator;
			boolean useBrLine = false;
			Map<String, Object> values = null;
			// Each section header is followed by its key=value lines, with null values written as
			// empty text. No blank line separates sections.
			if (lineSeparator == null || lineSeparator.trim().equals("")) {
				useBrLine = true;
			}

			for (IniSection sec : sections.values()) {
				writer.write("[" + sec.getName() + "]");
				if (!useBrLine) {
					writer.write(lineSeparator);
				} else {
					writer.newLine();
				}

				values = sec.getValues();

				for (Map.Entry<String, Object> entry : values.entrySet()) {
					writer.write(entry.getKey());
					writer.write("=");
					writer.write(entry.getValue() == null ? "" : entry.getValue().toString());
					if (!useBrLine) {
						writer.write(lineSeparator);
					} else {
						writer.newLine();
					}
				}
			}

			// Closing flushes the buffered output. With a stream passed to save(OutputStream),
			// closing also closes the caller's stream.
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
