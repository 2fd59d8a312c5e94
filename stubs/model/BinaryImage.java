// Stand-in for Crashlytics CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.
package model;

public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(Long baseAddress, Long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
