// Stand-in for the Google Drive API's Permission model under a made-up name.
package drivemodel;

public class DrivePermission extends g8.Permission {
    public DrivePermission setType(String type) {
        this.type = type;
        return this;
    }

    public DrivePermission setRole(String role) {
        this.role = role;
        return this;
    }
}
