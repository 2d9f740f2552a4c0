/*
 * Keeps one shared COS client plus the mutable settings an upload or download works from: file id,
 * source path, save path, download link, prefix, and the slice and checksum flags. Static fields
 * hold the appid, bucket and token. The constructor reads appid only once, when the single
 * instance is built, so appid has to be set before the first getInstance call. Callers fill the
 * settings and then hand the instance to an upload task, so each task sees whatever was set last.
 */
package com.velromex.utils.txcos;

import android.content.Context;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;

import java.net.URLEncoder;
import java.util.List;

import lib.frame.base.AppBase;

/**
 * Holds one shared upload configuration. The bucket is set once at start; callers set file id and
 * source path on this single instance before each upload, and each upload task takes them as it
 * is executed.
 */
public class BizServer {
    /**
     * Built by the first getInstance call and returned to every caller after that; any Context
     * passed on later calls is not used.
     */
    public static BizServer instance;

    public static String appid = "";
    public static String bucket = "";
    /**
     * Zero-length array used only as the monitor object for creating the instance.
     */
    protected static byte[] LOCK = new byte[0];
    /**
     * Both getSign and getOnceSign return this unchanged; LogicTxUpload.uploadFile skips the
     * upload while it is empty.
     */
    public static String cosToken = "";

    protected COSClient cosClient;
    protected COSClientConfig cosConfig;
    protected COSEndPoint endPoint;
    private AppBase mAppBase;
    protected String srcPath;// 本地文件
    protected String downloadUrl;// 下载链接
    protected String savePath;// 保存路径
    protected String fileId;// 文件名
    protected boolean sliceUpload = false;// 是否分块上传
    protected String prefix;// 上传前缀
    protected boolean checkSha = false;// 是否需要校验

    private List<String> listPath; // 文件列表网络路径

    private BizServer(Context context) {
        this.mAppBase = AppBase.getInstance(context);
        // The endpoint is set on the config before the client is built from it, and the client
        // takes appid as it stands at this moment.
        this.cosConfig = new COSClientConfig();
        // 设置请求的地域：广州
        endPoint = COSEndPoint.COS_GZ;
        this.cosConfig.setEndPoint(endPoint);

        // 创建COSClient实例，这是访问云端的实际接口
        cosClient = new COSClient(context, appid, this.cosConfig, "qcloud_demo");

    }

    public static BizServer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new BizServer(context);
            }
        }
        return instance;
    }

    public String getBucket() {
        return bucket;
    }

    public COSClient getCOSClient() {
        return this.cosClient;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    /**
     * 设置是否分块上传
     */
    public void setSliceUpload(boolean isSlice) {
        sliceUpload = isSlice;
    }

    public boolean getSliceUpload() {
        return sliceUpload;
    }

    public void setCheckSha(boolean checkSha) {
        this.checkSha = checkSha;
    }

    public boolean getCheckSha() {
        return checkSha;
    }


    public List<String> getListPath() {
        return listPath;
    }

    public void setListPath(List<String> listPath) {
        this.listPath = listPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 文件名进行urlencoder
     */
    private String urlEncoder(String filePath) {
        if (filePath != null) {
            StringBuilder builder = new StringBuilder();
            // Each non-empty segment gets a leading slash, so " a b//c/" turns into "/a%20b/c":
            // the empty segment between the two slashes is skipped, and split drops the trailing
            // empty one.
            String[] strFiled = filePath.trim().split("/");
            int len = strFiled.length;
            for (int i = 0; i < len; i++) {
                if (!"".equals(strFiled[i])) {
                    builder.append("/");
                    try {
                        // URLEncoder writes a space as '+', so each '+' is replaced with %20 here.
                        String str = URLEncoder.encode(strFiled[i], "utf-8").replace("+", "%20");
                        builder.append(str);
                    } catch (Exception e) {
                        // The slash is already appended when encoding fails, so the result keeps
                        // an empty step where that segment was.
                        e.printStackTrace();
                    }
                }
            }
            // This is tested on the untrimmed input, so a path ending in "/ " does not get the
            // trailing slash back.
            if (filePath.endsWith("/")) {
                builder.append("/");
            }
            filePath = builder.toString();
        }
        // A null path is returned as null.
        return filePath;
    }

    /**
     * 获取一次性签名
     */
    public String getOnceSign() {
        return cosToken;
    }

    /**
     * 获取签名
     */
    public String getSign() {
        return cosToken;
    }

    /**
     * The field is static, so the new bucket applies to every later getBucket call.
     */
    public static void setBucket(final String bucket) {
        com.velromex.utils.txcos.BizServer.bucket = bucket;
    }
}
