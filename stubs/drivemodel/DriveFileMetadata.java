// Stand-in for the Google Drive API's File model under a made-up name.
package drivemodel;

import java.util.List;

public class DriveFileMetadata extends g8.File {
    public DriveFileMetadata setName(String name) {
        this.name = name;
        return this;
    }

    public DriveFileMetadata setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DriveFileMetadata setParents(List<String> parents) {
        this.parents = parents;
        return this;
    }

    public String getId() {
        return id;
    }
}
