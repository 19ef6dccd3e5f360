/*
 * Stores named long values as attributes of a root element "Update" in the file updateRecord.xml.
 * readLong parses that file from PathUtils.getRecordDir and returns the caller's default whenever
 * the value cannot be found. writeLong loads the same file if it can, sets or replaces one
 * attribute, and writes the whole document to PathUtils.getRecordWriteDir. For example,
 * writeLong("t", 5) with no existing file produces an Update element carrying t="5". Other
 * attributes on an existing Update root are kept.
 */
package app.update;

import app.config2.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class UpdateRecord {
    /**
     * Returns defaultValue when the file is missing, cannot be parsed, has a root other than
     * Update, or lacks the key. A non-numeric attribute makes Long.parseLong throw
     * NumberFormatException, which is not caught here.
     */
    public static long readLong(String key, long defaultValue) {
        long value = defaultValue;
        FileInputStream is = null;
        try {
            is = new FileInputStream(PathUtils.getRecordDir() + File.separator + "updateRecord.xml");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        if (is == null) {
            return value;
        }

        DocumentBuilderFactory docFact = DocumentBuilderFactory.newInstance();
        // The label lets the null-root case leave the try block early while the finally block
        // still closes the stream.
        to:
        try {
            DocumentBuilder docBuilder = docFact.newDocumentBuilder();
            Document doc = docBuilder.parse(is);
            Element root = doc.getDocumentElement();

            if (root == null) {
                break to;
            }

            if (root.getNodeName().contentEquals("Update")) {
                // DOM getAttribute returns an empty string for a missing attribute, so the empty
                // check below keeps the default; "1700" yields 1700.
                String attrValue = root.getAttribute(key);
                if (!attrValue.isEmpty()) {
                    value = Long.parseLong(attrValue);
                }
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is known to be non-null here because the method returned earlier when
                // it could not be opened.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static void writeLong(String key, long value) {
        FileInputStream is = null;

        try {
            is = new FileInputStream(PathUtils.getRecordDir() + File.separator + "updateRecord.xml");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        try {
            DocumentBuilderFactory docFact = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFact.newDocumentBuilder();
            Element root = null;
            Document doc = null;
            // A missing or unreadable file leaves doc null, so a new empty document is built
            // below.
            if (is != null) {
                try {
                    doc = docBuilder.parse(is);
                    root = doc.getDocumentElement();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (doc == null) {
                doc = docBuilder.newDocument();
            }

            // If the parsed document's root is not "Update", a fresh document is built holding
            // just this key.
            if (root == null) {
                // A null root means the file was absent or failed to parse, so the empty document
                // gets a fresh Update element.
                root = doc.createElement("Update");
                doc.appendChild(root);
            } else if (!root.getNodeName().contentEquals("Update")) {
                doc = docBuilder.newDocument();
                root = doc.createElement("Update");
                doc.appendChild(root);
            }

            // Overwrites any earlier value for the same key; for example, writing 7 over "5"
            // leaves "7".
            root.setAttribute(key, String.valueOf(value));

            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transFormer = tFactory.newTransformer();
            Properties pro = new Properties();
            // Output is indented, carries an XML 1.0 declaration, and is encoded as UTF-8.
            pro.setProperty(OutputKeys.INDENT, "yes");
            pro.setProperty(OutputKeys.MEDIA_TYPE, "xml");
            pro.setProperty(OutputKeys.METHOD, "xml");
            pro.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            pro.setProperty(OutputKeys.VERSION, "1.0");
            pro.setProperty(OutputKeys.ENCODING, "UTF-8");
            transFormer.setOutputProperties(pro);
            DOMSource domSource = new DOMSource(doc);
            ByteArrayOutputStream stringOut = new ByteArrayOutputStream();
            StreamResult xmlResult = new StreamResult(stringOut);
            transFormer.transform(domSource, xmlResult);
            // The document is serialized to memory first, decoded as UTF-8, and re-encoded by the
            // writer below.
            String xmlStr = stringOut.toString("UTF-8");
            FileOutputStream os = null;
            try {
                // Written to the write directory, which is not necessarily the directory read
                // from; opening it replaces any existing file contents.
                os = new FileOutputStream(PathUtils.getRecordWriteDir() + File.separator
                        + "updateRecord.xml");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Returning here still runs the finally block, which closes the input stream.
                return;
            }
            OutputStreamWriter osWriter;
            try {
                osWriter = new OutputStreamWriter(os, "UTF-8");
                osWriter.write(xmlStr);
                osWriter.close();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            System.out.println(e.getMessage());
        } catch (TransformerException e) {
            System.out.println(e.getMessage());
        } finally {
            // The input stream is closed on every path, including the early return when the output
            // file cannot be opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
