package app.listeners;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import app.logging.ErrorLogger;

import ru.velbetor.photowithgeotag.MainActivity;

import wseemann.media.FFmpegMediaMetadataRetriever;

public final class IpCamFrameGrabber implements Runnable {
    public final MainActivity activity;
    public final String url;

    public IpCamFrameGrabber(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        FFmpegMediaMetadataRetriever fFmpegMediaMetadataRetriever = null;
        try {
            activity.startIpCamCapture(activity);
            fFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            fFmpegMediaMetadataRetriever.setDataSource(this.url);
            activity.ipCamTimer.cancel();
            Bitmap frameAtTime = fFmpegMediaMetadataRetriever.getFrameAtTime();
            if (frameAtTime != null) {
                Bitmap frameAtTime2 = fFmpegMediaMetadataRetriever.getFrameAtTime(-1L);
                if (frameAtTime2 != null) {
                    frameAtTime = frameAtTime2;
                }
            }
            File file = new File(activity.currentPhotoPath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            activity.runOnUiThread(new MainRefreshTask(activity));
        } catch (IllegalArgumentException ex) {
            activity.runOnUiThread(new ShowErrorTask(activity, 1));
            activity.handleIpCamFailure();
        } catch (NullPointerException ex) {
            ErrorLogger.logError(ex, "NPE takingPhotoFromIPCam: ");
        } catch (IOException ex) {
            ErrorLogger.logError(ex, "IO ex takingPhotoFromIPCam: ");
            activity.handleIpCamFailure();
        } finally {
            activity.runOnUiThread(new MainRetryTask(activity));
            if (fFmpegMediaMetadataRetriever != null) {
                fFmpegMediaMetadataRetriever.release();
            }
            Timer timer = activity.ipCamTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
