// Stand-in for the Google Drive API's File model (obfuscated); a Gson bean.
package g8;

import java.util.List;

public class a_2 {
    protected String id;
    protected String name;
    protected String mimeType;
    protected List<String> parents;

    public String h() {
        return id;
    }
}
