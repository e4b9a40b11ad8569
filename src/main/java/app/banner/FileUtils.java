/*
 * Small file helpers for app storage: creating a directory with set permissions, deleting a tree,
 * parsing an int with a fallback, and reading or writing lines of text. IO errors are printed and
 * swallowed, so callers get an empty or partial string or an unchanged file instead of an
 * exception.
 */
package app.banner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    public FileUtils() {
    }

    public void ensureDirectory(File f) {
        // mkdir creates only the last path segment, so the parent must already exist; its result
        // is not checked.
        if (!f.exists()) {
            f.mkdir();
        }
        // Readable and executable by everyone, writable only by the owner.
        f.setReadable(true, false);
        f.setWritable(true, true);
        f.setExecutable(true, false);
    }

    public void deleteRecursively(String path) {
        File file = new File(path);

        if (!file.exists()) {
            return;
        }

        // Children are deleted first because a non-empty directory cannot be deleted.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child.getAbsolutePath());
            }
        }

        file.delete();
    }

    /**
     * value must not be null. E.g. " 42 " gives 42, while "", "  " or "4x" give fallback.
     */
    public int parseInt(String value, int fallback) {
        int result = fallback;
        try {
            if (!value.trim().equals("")) {
                result = Integer.parseInt(value.trim());
            }
        } catch (NumberFormatException x) {
            x.printStackTrace();
        }
        return result;
    }

    public String readLineAt(String path, int desiredLine) {
        StringBuilder text = new StringBuilder();
        File file = new File(path);
        BufferedReader br = null;
        try {
            if (!file.exists()) {
                text.append("");
            } else {
                br = new BufferedReader(new FileReader(file));

                int currentLine = 0;
                String line;
                while ((line = br.readLine()) != null) {
                    currentLine++;
                    if (currentLine == desiredLine) {
                        text.append(line);
                    } else if (desiredLine == -1) {
                        text.append(line);
                        text.append('\n');
                    }
                }
            }
        } catch (IOException e) {
            // A read error mid-file keeps the text already appended.
            e.printStackTrace();
            text.append("");
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text.toString().trim();
    }

    public void writeLine(String path, String line, boolean append) {
        File f = new File(path);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            if (append) {
                fw = new FileWriter(path, true);
            } else {
                fw = new FileWriter(path);
            }

            bw = new BufferedWriter(fw);
            bw.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing bw flushes its buffer into fw; without it the line may never reach the file.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
