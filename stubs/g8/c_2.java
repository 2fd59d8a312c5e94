// Stand-in for the Google Drive API's Permission model (obfuscated); a Gson bean.
package g8;

public class c_2 {
    protected String id;
    protected String type;
    protected String role;

    public c_2 k(String type) {
        this.type = type;
        return this;
    }

    public c_2 j(String role) {
        this.role = role;
        return this;
    }
}
