/*
 * Endpoint addresses for the clouddisk features, each formed by appending a path under clouddisk/
 * to Api.BASE_URL. The constants are static final strings joined once, so changing BASE_URL moves
 * every endpoint here together. The class holds no state and no methods.
 */
package com.dormevik.happyselling.common;

/**
 * Some constant names differ from their paths: EditFile points at ReplaysName and DeleteFile at
 * DeleteFolder, while CloudDiskIndex and CloudDynamic add a prefix the path lacks.
 */
public class JinlanyunAPI {
    /**
     * 云首页
     */
    public static final String CloudDiskIndex = Api.BASE_URL + "clouddisk/Index";
    /**
     * 个人文件list  clouddisk/MyFileList
     */
    public static final String MyFileList = Api.BASE_URL + "clouddisk/MyFileList";
    /**
     * 公司文件list  clouddisk/CompanyFileList
     */
    public static final String CompanyFileList = Api.BASE_URL + "clouddisk/CompanyFileList";
    /**
     * 部门文件list  clouddisk/DepFileList
     */
    public static final String DepFileList = Api.BASE_URL + "clouddisk/DepFileList";
    /**
     * 动态   clouddisk/Dynamic
     */
    public static final String CloudDynamic = Api.BASE_URL + "clouddisk/Dynamic";
    /**
     * 新增文件夹   clouddisk/AddFolder
     */
    public static final String AddFolder = Api.BASE_URL + "clouddisk/AddFolder";
    /**
     * 重命名0文件、文件夹    clouddisk/ReplaysName
     */
    public static final String EditFile = Api.BASE_URL + "clouddisk/ReplaysName";
    /**
     * 删除0文件、文件夹    clouddisk/DeleteFolder
     */
    public static final String DeleteFile = Api.BASE_URL + "clouddisk/DeleteFolder";
    /**
     * 转移文件夹   clouddisk/MoveFile
     */
    public static final String MoveFile = Api.BASE_URL + "clouddisk/MoveFile";
    /**
     * 复制文件夹   clouddisk/CopyFile
     */
    public static final String CopyFile = Api.BASE_URL + "clouddisk/CopyFile";
    /**
     * 新增0文件、文件夹    clouddisk/Add
     */
    public static final String Add = Api.BASE_URL + "clouddisk/Add";
    /**
     * 动态搜索   clouddisk/DynamicSearch
     */
    public static final String DynamicSearch = Api.BASE_URL + "clouddisk/DynamicSearch";



    /**
     * 检测网盘空间   clouddisk/CheckSize
     */
    public static final String CheckSize = Api.BASE_URL + "clouddisk/CheckSize";

}
