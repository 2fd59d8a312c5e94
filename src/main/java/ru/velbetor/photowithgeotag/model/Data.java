package ru.velbetor.photowithgeotag.model;

import androidx.annotation.Keep;

/**
 * Device data of a registration reply. JSON names are the field names.
 */
@Keep
public class Data {
    public int id;
    public int owner;
    public String lic;
    public boolean licenseStatus;
    public int coordfix;
    public String latitude;
    public String longitude;
    public String ip_camera1_url;
    public String ip_camera2_url;
    public int enableSelfAPI;
    public String urlSelfAPI;
    public int partner;

    public Data() {
    }

    public int getId() {
        return id;
    }

    public int getOwner() {
        return owner;
    }

    public String getLic() {
        return lic;
    }

    public boolean isLicenseStatus() {
        return licenseStatus;
    }

    public int getCoordfix() {
        return coordfix;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIp_camera1_url() {
        return ip_camera1_url;
    }

    public String getIp_camera2_url() {
        return ip_camera2_url;
    }

    public int getEnableSelfAPI() {
        return enableSelfAPI;
    }

    public String getUrlSelfAPI() {
        return urlSelfAPI;
    }

    public int getPartner() {
        return partner;
    }

    public String toString() {
        return "Data{" + "id=" + id + ", owner=" + owner + ", lic='" + lic + '\'' + ", licenseStatus=" + licenseStatus
                + ", coordfix=" + coordfix + ", latitude='" + latitude + '\'' + ", longitude='" + longitude + '\''
                + ", ip_camera1_url='" + ip_camera1_url + '\'' + ", ip_camera2_url='" + ip_camera2_url + '\''
                + ", enableSelfAPI=" + enableSelfAPI + ", urlSelfAPI='" + urlSelfAPI + '\'' + ", partner=" + partner + '}';
    }
}
