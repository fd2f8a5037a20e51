/*
 * File helpers over the app's files directory. writeFile/readFile and saveGameInfo/getGameInfo
 * each overwrite or read one fixed file as UTF-8 text through the shared write and read helpers.
 * Those helpers log IO errors through Debugger, and a failed read returns "". deleteAllFilesOfDir
 * removes a whole tree, children first.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.FileUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import sdk.proxy.protocol.FileToolProtocol;

/**
 * 文件工具. writeFile/readFile 与 saveGameInfo/getGameInfo 各用应用目录下的一个固定文件
 */
public class FileToolComponent extends ServiceComponent implements FileToolProtocol {
    private static final String PROXY_FILE = "sdk_proxy_file";
    private static final String GAME_INFO_FILE = "sdk_proxy_gameinfo";

    @Override
    public boolean isFileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public File createFile(String path) {
        return FileUtil.createFile(path);
    }

    @Override
    public void writeFile(String content) {
        write(new File(getContext().getFilesDir(), PROXY_FILE), content);
    }

    @Override
    public String readFile() {
        return read(new File(getContext().getFilesDir(), PROXY_FILE));
    }

    @Override
    public String getAssetsFiel(String filename) {
        return FileUtil.getAssetsFiel(getContext(), filename);
    }

    @Override
    public String getGameInfo() {
        return read(new File(getContext().getFilesDir(), GAME_INFO_FILE));
    }

    @Override
    public void saveGameInfo(String data) {
        write(new File(getContext().getFilesDir(), GAME_INFO_FILE), data);
    }

    @Override
    public void deleteAllFilesOfDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFilesOfDir(child);
            }
        }
        file.delete();
    }

    private void write(File file, String content) {
        // The file is created through createFile before it is opened. FileOutputStream without
        // append truncates, so each write replaces the whole content.
        try (OutputStream out = new FileOutputStream(createFile(file.getPath()))) {
            // A null string writes an empty file, which later reads back as "".
            out.write(content == null ? new byte[0] : content.getBytes("UTF-8"));
        } catch (IOException e) {
            Debugger.i(e.getMessage());
        }
    }

    private String read(File file) {
        // A file that was never written reads as "" instead of raising an error.
        if (!file.exists()) {
            return "";
        }
        try {
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            Debugger.i(e.getMessage());
            return "";
        }
    }

    private String readStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens once, after all chunks are collected, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
