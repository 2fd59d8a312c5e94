package ru.velbetor.photowithgeotag.utils;

import java.util.HashMap;
import java.util.Map;

import database.CloudDatabase;

import sh.Timber;

/**
 * Sends every log record, together with the device details, to the cloud database under
 * "logs/<device id>/<new key>".
 */
public class TimberRemoteTree extends Timber.Tree {
    public final DeviceDetails deviceDetails;

    public TimberRemoteTree(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Map<String, Object> record = new HashMap<>();
        record.put("priority", priority);
        record.put("tag", tag);
        record.put("message", message);
        record.put("device", deviceDetails);
        CloudDatabase.getInstance()
                .getReference("logs")
                .child(String.valueOf(deviceDetails.deviceId))
                .push()
                .setValue(record);
    }
}
