// Stand-in for the Google Drive API's FileList model (obfuscated); a Gson bean.
package g8;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    List<a_2> files = new ArrayList<>();

    public List<a_2> h() {
        return files;
    }
}
