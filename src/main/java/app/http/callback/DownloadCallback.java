package app.http.callback;

/**
 * Result of a download: onProgress(current, total, percent) while the file is written, then
 * onFinish (which reports onSuccess) or onError (which reports onFailure).
 */
public abstract class DownloadCallback extends CallResult {

    public void onProgress(long current, long total, long progress) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
        onSuccess();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        onFailure(e);
    }

    public void onSuccess() {
    }

    public void onFailure(Exception e) {
    }
}
