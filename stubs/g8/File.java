// Stand-in for the Google Drive API's File model (obfuscated package); a Gson bean.
package g8;

import java.util.List;

public class File {
    protected String id;
    protected String name;
    protected String mimeType;
    protected List<String> parents;

    public String h() {
        return id;
    }
}
