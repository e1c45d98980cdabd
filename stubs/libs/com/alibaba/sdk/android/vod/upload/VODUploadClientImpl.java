package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (not on Maven Central).
 * start() uploads the added files one after another on a thread of its own. For each file it
 * calls onUploadStarted, where the caller hands over the upload auth and address it got from the
 * server: both Base64 JSON, the address {"Endpoint","Bucket","FileName"}, the auth
 * {"AccessKeyId","AccessKeySecret","SecurityToken"}. The file is then sent as an OSS PutObject,
 * path style: PUT {Endpoint}/{Bucket}/{FileName} with the x-oss-security-token header and an
 * "OSS {AccessKeyId}:{signature}" Authorization header (HMAC-SHA1 with the AccessKeySecret).
 * A 2xx answer ends in onUploadSucceed, a 403 asks once for a new auth through
 * onUploadTokenExpired (answered with resumeWithAuth), anything else ends in onUploadFailed.
 * Region, part size, template group and progress recording only tune the real service.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String uploadAuth;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void setPartSize(long partSize) {
    }

    @Override
    public void setTemplateGroupId(String templateGroupId) {
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        info.setStatus(UploadStateType.INIT);
        files.add(info);
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        try {
            JSONObject address = decode(uploadAddress);
            uploadFileInfo.setEndpoint(address.getString("Endpoint"));
            uploadFileInfo.setBucket(address.getString("Bucket"));
            uploadFileInfo.setObject(address.getString("FileName"));
        } catch (Exception e) {
            uploadFileInfo.setEndpoint(null);
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    @Override
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : new ArrayList<>(files)) {
                    if (info.getStatus() == UploadStateType.INIT) {
                        upload(info);
                    }
                }
            }
        }, "vod-upload").start();
    }

    private void upload(UploadFileInfo info) {
        callback.onUploadStarted(info);
        if (uploadAuth == null || info.getEndpoint() == null) {
            fail(info, "InvalidParameter", "upload auth or address missing or unreadable");
            return;
        }
        info.setStatus(UploadStateType.UPLOADING);
        try {
            int code = put(info);
            if (code == 403) {
                String used = uploadAuth;
                callback.onUploadTokenExpired();
                // A retry happens only if onUploadTokenExpired swapped in a new auth before
                // returning; otherwise this stub ends the file as a 403 failure, whereas the real
                // SDK holds the upload until resumeWithAuth is called.
                if (!used.equals(uploadAuth)) {
                    code = put(info);
                }
            }
            if (code / 100 == 2) {
                info.setStatus(UploadStateType.SUCCESS);
                callback.onUploadSucceed(info);
            } else {
                fail(info, String.valueOf(code), "upload refused with HTTP " + code);
            }
        } catch (Exception e) {
            fail(info, "ClientException", String.valueOf(e.getMessage()));
        }
    }

    private void fail(UploadFileInfo info, String code, String message) {
        info.setStatus(UploadStateType.FAILURE);
        callback.onUploadFailed(info, code, message);
    }

    private int put(UploadFileInfo info) throws Exception {
        JSONObject auth = decode(uploadAuth);
        String token = auth.optString("SecurityToken");
        String resource = "/" + info.getBucket() + "/" + info.getObject();
        String contentType = "application/octet-stream";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\nx-oss-security-token:" + token + "\n" + resource;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(auth.optString("AccessKeySecret").getBytes("UTF-8"), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);

        File file = new File(info.getFilePath());
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(info.getEndpoint() + resource).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("x-oss-security-token", token);
            connection.setRequestProperty("Authorization", "OSS " + auth.optString("AccessKeyId") + ":" + signature);
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = connection.getOutputStream();
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    callback.onUploadProgress(info, sent, total);
                }
                out.close();
            } finally {
                in.close();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static JSONObject decode(String base64Json) throws Exception {
        return new JSONObject(new String(Base64.decode(base64Json, Base64.DEFAULT), "UTF-8"));
    }
}
