// Stand-in for the Google Drive API's FileList model (obfuscated package); a Gson bean.
package g8;

import java.util.ArrayList;
import java.util.List;

public class FileList {
    List<File> files = new ArrayList<>();

    public List<File> h() {
        return files;
    }
}
