/*
 * Captures the device's OS release, manufacturer, brand and device name from android.os.Build,
 * together with a caller-supplied id and a fixed app version, as public fields with getters and
 * setters.
 */
package ru.velbetor.photowithgeotag.utils;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class DeviceDetails  {
    public String osVersion;
    public String manufacturer;
    public String brand;
    public String device;
    public  int deviceId;
    public String appVersionName;
    public int appVersionCode;

    public DeviceDetails(int deviceId)
    {
        // Build values are read once, at construction; later setter calls replace them only in
        // this object.
        osVersion = Build.VERSION.RELEASE;
        manufacturer = Build.MANUFACTURER;
        brand = Build.BRAND;
        device = Build.DEVICE;
        // The version name and code are literals rather than read from the package, so they change
        // only when edited here or through the setters.
        appVersionName = "1.12.15";
        appVersionCode = 120;
        this.deviceId = deviceId;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice() {
        return device;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }


}
