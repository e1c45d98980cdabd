/*
 * Appends text entries to a log file in the app's internal files directory, starting a new
 * background thread for each call, and restarts the file once it passes 200 lines. log is the
 * fixed-name entry point, and writeToFile does the work. Inside the spawned thread, writeToFile
 * locks on the FileLogger class so that concurrent writers never interleave their bytes. After
 * every append, countLines re-reads the whole file to decide whether to reset it.
 */
package app.net;

import android.text.TextUtils;

import com.teltevex.talentservice.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;

public class FileLogger {



    /**
     * Counts lines by reading the file to its end, so the cost grows with file size. A last line
     * without a trailing newline still counts, an empty file gives 0, and any read error,
     * including a missing file, also gives 0.
     */
    public static int countLines(File f) {
        try {
            FileReader fileReader = new FileReader(f);
            LineNumberReader lineNumberReader=new LineNumberReader(fileReader);
            int count = 0;
            String s=lineNumberReader.readLine();
            while (s!=null) {
                count++;
                s=lineNumberReader.readLine();
            }
            lineNumberReader.close();
            fileReader.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getLogDirectory() {
       return MyApplication.getContext().getFilesDir().getAbsolutePath();
    }

    public static void log(String log) {
        FileLogger.writeToFile(log, "app_log.txt", true, true);
    }

    /**
     * Returns as soon as the writer thread starts, so the caller never sees I/O errors. Entries
     * from separate calls are written in the order the threads get the lock, which is not
     * necessarily call order. Null or empty content writes nothing.
     */
    public static synchronized void writeToFile(final String content, final String fileName, final boolean isAppend, final boolean newLine){
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // 开启子线程写入文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                File logFile;
                String logDir = getLogDirectory();
                FileOutputStream fos = null;
                RandomAccessFile raf = null;
                if (TextUtils.isEmpty(fileName)) {
                    logFile = null;
                } else {
                    logFile = new File(logDir + File.separator + fileName);
                }
                synchronized (FileLogger.class) {
                    try {
                        // With isAppend false the file is overwritten with just the content, and
                        // newLine is ignored.
                        if (isAppend){
                            raf = new RandomAccessFile(logFile, "rw");
                            raf.seek(logFile.length());
                            raf.write(content.getBytes());
                            if (newLine) {
                                raf.write("\n".getBytes());
                            }
                            // 超过200行时清空文件，只写入本条内容
                            int c = countLines(logFile);
                            // Example: a file holding 200 one-line entries gets a 201st, so c
                            // becomes 201 and the file ends up with only this line. An entry with
                            // embedded newlines counts as several lines.
                            if (c > 200) {
                                fos = new FileOutputStream(logFile);
                                fos.write(content.getBytes());
                                if (newLine) {
                                    fos.write("\n".getBytes());
                                }
                                fos.flush();
                            }
                        }else {
                            fos = new FileOutputStream(logFile);
                            fos.write(content.getBytes());
                            fos.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (raf != null) {
                                raf.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }
}
