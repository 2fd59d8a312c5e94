// Stand-in for the Google Drive API client's Drive with its Files.Create (made-up name): creates metadata-only files or
// uploads a file as multipart/related.
package drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;

import java.io.IOException;

import drivemodel.DriveFileMetadata;
import http.FileContent;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DriveService extends f8.Drive {
    public DriveService(NetHttpTransport transport, c8.GsonFactory jsonFactory, GoogleAccountCredential credential) {
        super(transport, jsonFactory, credential);
    }

    public class Files {
        public class Create {
            final DriveFileMetadata metadata;
            final FileContent content;
            String fields;

            public Create(DriveFileMetadata metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            public Create setFields(String fields) {
                this.fields = fields;
                return this;
            }

            public DriveFileMetadata execute() throws IOException {
                HttpUrl.Builder url;
                RequestBody body;
                if (content == null) {
                    url = url("drive/v3/files");
                    body = json(metadata);
                } else {
                    url = url("upload/drive/v3/files").addQueryParameter("uploadType", "multipart");
                    body = new MultipartBody.Builder().setType(MediaType.get("multipart/related"))
                            .addPart(json(metadata))
                            .addPart(RequestBody.create(content.file, MediaType.get(content.mimeType)))
                            .build();
                }
                if (fields != null) url.addQueryParameter("fields", fields);
                return DriveService.this.execute(url.build(), body, DriveFileMetadata.class);
            }
        }
    }
}
