package sdk.proxy.protocol;

import java.io.File;

/**
 * 与文件相关操作的协议
 *
 */
public interface FileToolProtocol {

    /**
     * 判断文件是否存在
     * @param path 路径
     * @return 判断是否存在
     */
    boolean isFileExists(String path);

    /**
     * 通过相对路径创建文件
     * @param path 相对路径
     * @return 生成的文件
     */
    File createFile(String path);

    /**
     * 向文件中写入内容
     * @param content 要写入的内容
     */
    void writeFile(String content);

    /**
     * 读取文件内容
     * @return 内容
     */
    String readFile();

    /**
     * 获取assets文件内容
     * @param filename 文件名
     * @return 文件内容
     */
    String getAssetsFiel(String filename);

    /**
     * 获取登陆信息
     * @return 登陆信息
     */
    String getGameInfo();

    /**
     * 保存登陆信息
     * @param data 登陆信息
     */
    void saveGameInfo(String data);

    /**
     * 删除指定目录下的所有文件
     * @param file 指定文件
     */
    void deleteAllFilesOfDir(File file);
}
