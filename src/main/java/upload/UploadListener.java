package upload;

import android.content.Context;

/**
 * Base of MainActivity.UploadCallback; this$0 is the screen its messages are shown on.
 */
public class UploadListener {
    public Context this$0;
}
