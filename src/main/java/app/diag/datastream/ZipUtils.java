/*
 * Extracts zip archives into a directory and builds zip archives from files or folders. unzip and
 * unzipRenamed read entries in order through a ZipInputStream, while extractZipFile opens the
 * archive as a ZipFile and closes its streams in finally blocks. unzip and extractZipFile pass
 * each entry name through resolveEntry, which rejects paths that resolve outside the target
 * directory. For writing, zipFiles walks each given file through addFileToZip, and zipFile walks
 * one path through addFolderToZip, which also records empty directories.
 */
package app.diag.datastream;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static final String tag = "ZipUtil";
    private static final int bufferSize = 1024 * 1024;

    /**
     * Canonical paths resolve ".." and symbolic links. With dstDir "/data/out", the name "../x"
     * resolves to "/data/x", which fails the prefix test and throws. The prefix ends with a
     * separator so that a sibling such as "/data/out2/x" cannot pass by sharing the text
     * "/data/out". A name that resolves to the directory itself is allowed.
     */
    private static File resolveEntry(String dstDir, String name) throws IOException {
        String basePath = new File(dstDir + File.separator).getCanonicalPath();
        File target = new File(dstDir + File.separator + name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target directory: " + name);
        }
        return target;
    }


    /**
     * 解压缩功能.
     * 将szZipFile文件解压到szDstDir目录下.
     * @throws Exception
     */
    public static void unzip(String szZipFile, String szDstDir) throws Exception {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(szZipFile));
        ZipEntry zipEntry = null;
        while ((zipEntry = inputStream.getNextEntry()) != null) {
            String szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory entry names end with "/", so the last character is dropped before the
                // folder is created.
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(szDstDir, szName);
                folder.mkdirs();
            } else {
                Log.e("ZipUtil", szDstDir + File.separator + szName);
                File file = resolveEntry(szDstDir, szName);
                if (!file.exists()) {
                    Log.e("ZipUtil", "Create the file:" + szDstDir + File.separator
                            + szName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 将压缩文件内容写入到这个文件中
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies exactly one entry before getNextEntry moves to the next.
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.close();
            }
        }
        inputStream.close();
    }


    /**
     * 解压缩功能.
     * 将szZipFile中的文件以szName为名解压到szDstDir目录下.
     * @throws Exception
     */
    public static void unzipRenamed(String szZipFile, String szDstDir, String szName) throws Exception {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(szZipFile));
        ZipEntry zipEntry = null;
        while ((zipEntry = inputStream.getNextEntry()) != null) {
            if (zipEntry.isDirectory()) {
                String szDirName = zipEntry.getName();
                szDirName = szDirName.substring(0, szDirName.length() - 1);
                File folder = resolveEntry(szDstDir, szDirName);
                folder.mkdirs();
            } else {
                Log.e("ZipUtil", szDstDir + File.separator + szName);
                // Every file entry is written to the same szName, and each one truncates the file.
                // For an archive holding a.txt and then b.txt, only b.txt's content remains.
                File file = new File(szDstDir + File.separator + szName);
                if (!file.exists()) {
                    Log.e("ZipUtil", "Create the file:" + szDstDir + File.separator
                            + szName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 将压缩文件内容写入到这个文件中
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.close();
            }
        }
        inputStream.close();
    }





    /*************************************************************************************************************
     * 解压zip到指定的路径
     *
     * @param frompath
     *            ZIP的名称
     * @param outPathString
     *            要解压缩路径
     * @throws IOException
     */
    public static void extractZipFile(String frompath, String outPathString)
            throws IOException
    {
        // The ZipFile and the entry streams are closed when extraction ends.
        ZipFile zipFile = new ZipFile(new File(frompath));
        try {
        Enumeration zipEnum = zipFile.entries();
        while (zipEnum.hasMoreElements())
        {
            ZipEntry zipEntry = (ZipEntry) zipEnum.nextElement();
            String szName = zipEntry.getName();
            if (zipEntry.isDirectory())
            {
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(outPathString, szName);
                folder.mkdirs();

            } else
            {   Log.e( "ZipUtil", outPathString + File.separator + szName );
                // Each entry gets its own input stream from the ZipFile, and it is closed together
                // with the output file in the finally below.
                InputStream is = zipFile.getInputStream(zipEntry);
                File file = resolveEntry(outPathString, szName);
                if (!file.exists())
                {   Log.e( "ZipUtil", "Create the file:" + outPathString + File.separator + szName );
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 将压缩文件内容写入到这个文件中
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buf = new byte[1024];
                try {
                    while ((len = is.read(buf)) != -1)
                    {
                        fos.write(buf, 0, len);
                        fos.flush();
                    }
                } finally {
                    fos.close();
                    is.close();
                }
            }
        }
        } finally {
            zipFile.close();
        }
    }

    /**
     * 压缩单个文件
     *
     * @param resFile
     *            需要压缩的文件（夹）
     * @param zipout
     *            压缩的目的文件
     * @param rootpath
     *            压缩的文件路径
     * @throws FileNotFoundException
     *             找不到文件时抛出
     * @throws IOException
     *             当压缩过程出错时抛出
     */
    private static void addFileToZip(File resFile, ZipOutputStream zipout, String rootpath) throws FileNotFoundException, IOException
    {
        // The path inside the archive grows by one name per level. With rootpath "" no leading
        // separator is added, so a folder "logs" holding "a.txt" gives the entry "logs/a.txt".
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        rootpath = new String(rootpath.getBytes("UTF-8"), "UTF-8");
        if(resFile.isDirectory())
        {
            // An empty or unreadable directory adds no entry at all, unlike addFolderToZip.
            File[] fileList = resFile.listFiles();
            if (fileList != null)
            {
                for(File file : fileList)
                {
                    addFileToZip(file, zipout, rootpath);
                }
            }
        }else
        {
            byte buffer[] = new byte[1024*1024];
            // A new input stream is opened for each file and closed after its entry is copied.
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(resFile), 1024*1024);
            zipout.putNextEntry(new ZipEntry(rootpath));
            int realLength;
            while ((realLength = in.read(buffer)) != -1) {
                zipout.write(buffer, 0, realLength);
            }
            in.close();
            // Each file gets one entry, which is closed before the next file is added.
            zipout.flush();
            zipout.closeEntry();
        }
    }


    /**
     * 压缩指定文件夹或文件，空文件夹会生成目录条目。
     * @param folderPath 压缩文件夹或文件所在的目录
     * @param zipEntryName 压缩结构中每个ZipEntry的名字
     * @param zip 压缩输出流
     * @throws Exception
     */
    private static void addFolderToZip(String folderPath, String zipEntryName,
                                      ZipOutputStream zip) throws Exception {
        if (zip == null) {
            return;
        }

        // folderPath already ends with a separator when called from zipFile, so plain
        // concatenation gives the full path.
        File folder = new File(folderPath + zipEntryName);
        if (folder.isFile()) {
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            // Each call opens and closes its own input stream.
            FileInputStream input = new FileInputStream(folder);
            try {
                zip.putNextEntry(zipEntry);
                int len = 0;
                byte[] buffer = new byte[1024*4];
                while ((len = input.read(buffer)) != -1) {
                    zip.write(buffer, 0, len);
                }
                zip.closeEntry();
            } finally {
                input.close();
            }
        } else {
            // folder.list() returns null when the path does not exist or can't be listed, so such
            // a path adds nothing.
            String fileList[] = folder.list();
            // 文件夹为空时，生成目录
            if ((fileList != null) && (fileList.length <= 0)) {
                // An empty directory gets an entry whose name ends with a separator, so the
                // directory is kept when the archive is extracted.
                ZipEntry zipEntry = new ZipEntry(zipEntryName + File.separator);
                zip.putNextEntry(zipEntry);
                zip.closeEntry();
            }

            // 如果是文件夹，递归
            if (fileList != null) {
                for (int index = 0; index < fileList.length; index++) {
                    // The entry name grows with each level: zipping "/sdcard/log/run" that holds
                    // "a.txt" gives the entry "run/a.txt".
                    addFolderToZip(folderPath, zipEntryName + File.separator
                            + fileList[index], zip);
                }
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param resFileList
     *            要压缩的文件（夹）列表
     * @param zipfile
     *            生成的压缩文件
     * @throws IOException
     *             当压缩过程出错时抛出
     */
    public static void zipFiles(Collection<File> resFileList, File zipfile) throws IOException
    {
        // Entries are written in the order the collection yields its files. The stream is closed
        // only after all of them are added.
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipfile), 1024*1024));
        for (File resFile : resFileList)
        {
            addFileToZip(resFile, zipout, "");
        }
        zipout.close();
    }

    /**
     *
     * @param srcFilePath 要压缩的文件路径
     * @param zipFileName 生成的压缩文件路径
     * @throws Exception
     */
    public static void zipFile(String srcFilePath,String zipFileName )throws Exception{
        ZipOutputStream zipOut=new ZipOutputStream(new FileOutputStream(zipFileName));
        File file=new File(srcFilePath);
        // Splitting the path into parent and name makes the source's own name the top level of
        // every entry name.
        addFolderToZip(file.getParent()+File.separator, file.getName(), zipOut);
        // finish writes the archive's closing data before close releases the file.
        zipOut.finish();
        zipOut.close();
    }

}
