// Stand-in for the Google Drive API's Permission model (obfuscated package); a Gson bean.
package g8;

public class Permission {
    protected String id;
    protected String type;
    protected String role;

    public Permission k(String type) {
        this.type = type;
        return this;
    }

    public Permission j(String role) {
        this.role = role;
        return this;
    }
}
